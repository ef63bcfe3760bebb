package me.jordan.epicGlass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class EGConfig
{
	EpicGlass plugin;

	private FileConfiguration config = null;

	public EGConfig(EpicGlass instance)
	{
		plugin = instance;
	}

	/**
	 * Method for loading in defaults if the config doesn't exist. If it does,
	 * all defaults are copied over to the config
	 */
	public void loadConfiguration()
	{
		
		//Getting config from file
		config = plugin.getConfig();
		
		//Config data
		String version = plugin.getDescription().getVersion();
		// AssociatedBlocks entries match either a bare material name or a name plus data, as in
		// "NAME 3".
		String[] assoc = { "NONE" };
		// This uses the TIER_GROUP form that isBreakItem expands through getInheiritance.
		String[] items = { "STONE_TOOLS" };
		
		//Adding header 
		config.options().header("\n EpicGlass v" + version + "\n \n For help with your config file,"
				+ " please see the BukkitDev page \n ");
		
		// Defaults are added only for worlds loaded when this runs. A world loaded later has no
		// key, and worldIsEnabled then reads false for it.
		for(World world : plugin.getServer().getWorlds()) {
			config.addDefault("WorldsEnabled." + world.getName(), true);
		}
		
		// **************** General Config *****************
			config.addDefault("BlocksAffectedByBreaks.Signs", false);
			config.addDefault("BlocksAffectedByBreaks.Torches", false);
			config.addDefault("BlocksAffectedByBreaks.Vines", false);
			config.addDefault("BlocksAffectedByBreaks.Water", true);
			config.addDefault("BlocksAffectedByBreaks.Lava", true);
			config.addDefault("Damage.Sprinting", 1.5);
			// getDamageModifier turns -4 into -8 and 1.5 into 3.
			config.addDefault("Damage.Falling", -4);
			
		// ************** All - Default *************
			// ***PlayerEnabled****
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Hitting.Player.Enabled", true);

			// ***PlayerHitsTaken***
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Hitting.Player.HitsTaken", 1);

			// ***Items**
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Hitting.Player.ItemsEnabled", Arrays.asList(items));

			// *****Falling.Player****
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Falling.Player", true);

			// *****Falling.Mob****
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Falling.Mob", true);
			
			// ***Sprinting.Player****
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Sprinting.Player", true);
			
			//Projectiles
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Projectile.Arrow.Player", true);
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Projectile.Arrow.Mob", true);
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Projectile.Arrow.Dispenser", true);
			config.addDefault("BreakableBlocks.GLASS.Types.All.BreakType.Projectile.Guns+", true);
			
			// ***SetType.Material****
			config.addDefault("BreakableBlocks.GLASS.Types.All.SetType.Material", "AIR");
	
			// ***SetType.DataValue***
			config.addDefault("BreakableBlocks.GLASS.Types.All.SetType.DataValue", 0);
	
			//Ranges
			// *****MinimumFallDistance
			config.addDefault("BreakableBlocks.GLASS.Types.All.Ranges.MinimumFallDistance", 5);

			//*****MaxBlocksBroken
			config.addDefault("BreakableBlocks.GLASS.Types.All.Ranges.MaxBlocksBroken", 0);

			//REGEN
			// *****Enabled****
			config.addDefault("BreakableBlocks.GLASS.Types.All.Regeneration.Enabled", true);

			// *****Chance****
			config.addDefault("BreakableBlocks.GLASS.Types.All.Regeneration.Chance", 15);

			// *****Time.Before.Regen.Starts****
			config.addDefault("BreakableBlocks.GLASS.Types.All.Regeneration.TimeBeforeRegenStarts", 60);

			// ****** Associated Blocks
			config.addDefault("BreakableBlocks.GLASS.Types.All.AssociatedBlocks", Arrays.asList(assoc));

			// ***** Drops
			config.addDefault("BreakableBlocks.GLASS.Types.All.DropsBlocks", false);

		// Copying default values to config (shocking)
		config.options().copyDefaults(true);

		// Saving config
		plugin.saveConfig();
	}

	/**
	 * Method for logging errors when reading data from config
	 * 
	 * @param section - The config section that encountered the error
	 * @param block - The block that caused the error
	 * @param type - The type of the block that caused the error
	 */
	public void logError(String section, String block, String type)
	{

		plugin.logSevere(String.format("Error reading config file at '%s' for '%s %s'."
				+ " Check to make sure it is the proper format", section, block, type));

	}

	/**
	 * Checks config to see if block type is breakable
	 * 
	 * @param breakType - Type of break (ex. Hitting.Player)
	 * @return true if enabled, false if disabled
	 */
	public boolean isEnabled(String breakType, Entity entity, Block block)
	{
		String name = block.getType().name();

		// Only materials that have a BreakableBlocks section can break. Every other material
		// returns false.
		if (config.get("BreakableBlocks." + name) != null)
		{
			String types = getDataSection(block);
			if (types == null) {
				return false;
			}
			
			//Guns+ projectiles are checked without a shooter type
			if(breakType.equalsIgnoreCase("Projectile.Guns+")) {
				if (config.getBoolean("BreakableBlocks." + name + ".Types." + types + ".BreakType." + breakType))
					return true;
				else
					return false;
			}
			
			// Player is tested before LivingEntity, since a player is also a living entity and
			// must read the Player key.
			if (entity instanceof Player)
			{
				// Only Hitting keeps its flag under Player.Enabled. Other break types store the
				// boolean directly at Player.
				if (breakType.equalsIgnoreCase("Hitting"))
				{
					
					if (config.getBoolean("BreakableBlocks." + name + ".Types." + types
							+ ".BreakType." + breakType + ".Player" + ".Enabled"))
						return true;
					else
						return false;
				}
				else
				{//Sprinting? Falling? Arrow?
					if (config.getBoolean("BreakableBlocks." + name + ".Types." + types
							+ ".BreakType." + breakType + ".Player"))
						return true;
					else
						return false;
				}
			} // Mob?
			else if (entity instanceof LivingEntity && !(entity instanceof Player))
			{ //Arrow? Falling?
				if (config.getBoolean("BreakableBlocks." + name + ".Types." + types
						+ ".BreakType." + breakType + ".Mob"))
					return true;
				else
					return false;
			} else if (entity == null){ //Dispenser
				if (config.getBoolean("BreakableBlocks." + name + ".Types." + types + ".BreakType." + breakType + ".Dispenser"))
					return true;
				else
					return false;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Checks config for a section with the block's data
	 * 
	 * @param block - The block to be checked
	 * @return Returns the block's data if it makes a config section, or null if
	 * @return it doesn't fit a section
	 */
	public String getDataSection(Block block)
	{
		String name = block.getType().name();

		// A section named after the block's data value (for example Types.3) is preferred over
		// Types.All. When neither exists, null is returned, and each caller then falls back to its
		// own default.
		if (config.contains("BreakableBlocks." + name + ".Types." + block.getData()))
			return block.getData() + "";
		else if (config.contains("BreakableBlocks." + name + ".Types" + ".All"))
			return "All";
		else
			return null;

	}

	/**
	 * Checks config for a section with the block's data
	 * 
	 * @param mat - Type of block to find
	 * @param data - The block's data
	 * @return Returns the block's data if it makes a config section, or null if
	 * @return it doesn't fit a section
	 */
	public String getDataSection(Material mat, byte data)
	{
		String name = mat.name();

		// Same lookup as the Block overload, for callers that only have a material and a data
		// byte.
		if (config.contains("BreakableBlocks." + name + ".Types." + data))
			return data + "";
		else if (config.contains("BreakableBlocks." + name + ".Types" + ".All"))
			return "All";
		else
			return null;

	}

	/**
	 * Checks whether the block passes the chance set up in config, should only
	 * be used on projectiles
	 * 
	 * @param block - Block to be hit by projectile
	 * @param entity - Entity being shot
	 * @return True is chance passed, false if not expect to be damaged
	 */
	public boolean passesChance(Block block, Entity entity)
	{
		// A fresh Random is made on each call, so rolls are not repeatable between calls.
		Random random = new Random();
		// With rolled in 1 to 100, a chance of 100 or more always passes and a chance of 0 or less
		// never passes; 25 passes when 1 to 25 is rolled, about one call in four.
		int rolled = random.nextInt(100) + 1; //Gives number from 1-100

		int chance = getBreakChance(block, entity);

		if (chance >= rolled)
			return true;

		return false;

	}
	
	/**
	 * Gets chance from the config to break due to a projectile
	 * @param block - Block to be broken
	 * @param entity - Entity breaking block
	 * @return The chance to break the block
	 */
	public int getBreakChance(Block block, Entity entity) {
	
		int chance;
		String types = getDataSection(block);
		
		// When the block has no section, 100 is returned, which makes passesChance always pass.
		if(types == null) {
			return 100;
		}
		
		// The key ends in "Snowball.PlayerChance" or "Snowball.MobChance", with no dot before
		// "Chance". No default sets either key, so unless the config holds one, getInt yields 0
		// and passesChance returns false.
		chance = config.getInt("BreakableBlocks." + block.getType().name() +
				".Types." + types + ".BreakType.Projectile." +
				"Snowball." + (entity instanceof Player ? "Player" : "Mob") + "Chance");
		return chance;
	}

	/**
	 * Method for getting modifier number from damage config
	 * 
	 * @param type - Type of break (ex. Sprinting, Falling)
	 * @return Returns the converted modifier (config defaults: Sprinting 1.5, Falling -4)
	 */

	public int getDamageModifier(String type)
	{
		// A missing Damage key reads as 0.0, which parses as "0" and returns 0.
		double mod = config.getDouble("Damage." + type);
		int conv = 0;
		try
		{
			// A whole number such as -4 becomes "-4", parses, and returns -8. A fraction such as
			// 1.5 becomes "1.5", which parseInt rejects, so the catch branch handles it.
			conv = Integer.parseInt(mod % 1 == 0 ? (int) mod + "" : mod + "");
			return conv * 2;
		} catch (Exception e)
		{
			// If the number is a double
			conv = (int) Math.round(mod);
			// Example: 1.5 rounds to 2, giving (2-1)*2+1 = 3 rather than 4. For 2.5 this gives 5.
			return ((conv-1) * 2) + 1; //Math accounts for situations where 
			//player does 3X damage instead of 4X damage
		}
	}

	/**
	 * Method for getting hit amount needed to break block from config
	 * 
	 * @param block - The block being worked with
	 * @return hitAmt - The number of hits needed
	 * @return if the section fails, will return 1
	 */
	public int getHitAmountNeeded(Block block)
	{

		// First checking for section
		String types = getDataSection(block);

		// A block with no section needs a single hit.
		if (types == null)
			return 1;

		int amt = config.getInt("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".BreakType.Hitting.Player" + ".HitsTaken");

		return amt;
	}

	/**
	 * Checks if an item can break the block from config
	 * 
	 * @param held - The material the player is holding when they punch the block
	 * @param block - The block being hit
	 * @return breakable - True if they can break the block with the item, false
	 * @return otherwise
	 */
	public boolean isBreakItem(Material held, Block block)
	{
		// First checking for section
		String types = getDataSection(block);

		if (types == null)
			return false;

		ArrayList<Material> enabled = new ArrayList<Material>();

		// Each entry is either an integer id or a string shaped like TIER_GROUP, for example
		// STONE_TOOLS.
		List<String> items = config.getList("BreakableBlocks." + block.getType().name() +
				".Types." + types + ".BreakType.Hitting.Player" + ".ItemsEnabled");

		// An empty list means no held item can break the block.
		if (items.isEmpty())
			return false;

		for (Object s : items)
		{
			try
			{
				//Trying to convert it to an int
				enabled.add(Material.getMaterial((Integer)s));

			} catch (Exception e)
			{
				// Already looking for an error, just dumb it and move forward
				String[] split = null;
				try
				{
					//Trying to split the string
					split = ((String)s).split("_");

				} catch (Exception e1)
				{
					// An entry that is neither an Integer nor a String aborts the whole check,
					// even if other entries would match.
					logError("Hitting>Player>ItemsEnabled", block.getType().name(), types);
					return false;
				}

				// Only split[0] and split[1] are used, so anything after a second underscore is
				// ignored.
				if (split.length < 2)
				{
					logError("Hitting>Player>ItemsEnabled", block.getType().name(), types);
					return false;
				}

				ArrayList<Material> inherited = getInheiritance(split[0], split[1], block, types);

				// Error was already logged
				if (inherited == null)
					return false;

				for (Material mat : inherited)
				{
					enabled.add(mat);
				}
			}
		}

		// The held material is compared against the materials gathered from every entry.
		return enabled.contains(held);
	}

	/**
	 * Method for getting the fall distance needed to break the block from config
	 * 
	 * @param block - The block being worked with
	 * @return fallDis - The distance to break the block
	 * @return if the section fails, will return 0
	 */
	public int getMinFallDis(Block block)
	{
		// First checking for section
		String types = getDataSection(block);

		if (types == null)
			return 0;

		int fd = config.getInt("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".Ranges.MinimumFallDistance");

		return fd;
	}

	/**
	 * Method for getting max number of blocks broken at once from config
	 * 
	 * @param block - The block being worked with
	 * @return max - The number of blocks
	 * @return if the section fails, will return 0
	 */
	public int getMaxBlocks(Block block)
	{
		// First checking for section
		String types = getDataSection(block);

		if (types == null)
			return 0;

		int max = config.getInt("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".Ranges.MaxBlocksBroken");

		return max;
	}

	/**
	 * Checks if a blocks should be broken due to a break
	 * 
	 * @param type - Block type (ex. Vines, Signs)
	 * @return True if the block is affected, false otherwise
	 */
	public boolean blockAffected(String type)
	{
		if (config.getBoolean("BlocksAffectedByBreaks." + type))
			return true;
		else
			return false;
	}

	/**
	 * Gets the material set to replace the old material, Air by default
	 * 
	 * @return
	 * */
	public Material getSetMaterial(Material matType, byte data)
	{

		//First checking for section
		String types = getDataSection(matType, data);

		if (types == null)
			return Material.AIR;

		String mat = config.getString("BreakableBlocks." + matType.name() + ".Types." + types
				+ ".SetType.Material");

		try
		{
			// An unknown material name is logged as an error and falls back to AIR.
			return Material.valueOf(mat);
		} catch (Exception e)
		{
			plugin.logSevere("Could not read config file for 'SetType.Material' for block type '" + matType.name()
					+ "'. Check spelling and block name format");
			return Material.AIR;
		}

	}

	/**
	 * Gets the data value of the set material, zero by default
	 * 
	 * @param matType - Type of block to be broken
	 * @param data - Data of block to be broken
	 * @return
	 */
	public byte getSetDataValue(Material matType, byte data)
	{
		byte b;

		String types = getDataSection(matType, data);

		if (types == null)
		{
			return 0;
		}

		int i = config.getInt("BreakableBlocks." + matType.name() + ".Types." + types
				+ ".SetType.DataValue");

		try
		{ // Trying to convert int

			// Values outside 0 to 15 become 0 through convertIntToByte, without reaching this
			// catch.
			b = convertIntToByte(i);
			return b;

		} catch (Exception e)
		{
			plugin.logSevere("Could not read config file for 'SetType.DataValue' for block type '" + matType.name()
					+ "'. Check that data value is valid");
			return 0;
		}

	}

	/**
	 * Checks if block should be regenerated
	 * 
	 * @param block - The block being broken
	 * @return True if it should regen, false if it shouldn't
	 */
	public boolean regenEnabled(Block block)
	{

		//First checking for section
		String types = getDataSection(block);

		// A block with no section is reported as regenerating, yet getRegenChance returns 0 for
		// it.
		if (types == null)
			return true;

		if (config.getBoolean("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".Regeneration.Enabled"))
			return true;
		else
			return false;

	}

	/**
	 * Checks if block should be regenerated
	 * 
	 * @param block - The block being broken
	 * @param data - The data of the block, needed if block has no placed data
	 * @return True if it should regen, false if it shouldn't
	 */
	public boolean regenEnabled(Material block, Byte data)
	{

		//First checking for section
		String types = getDataSection(block, data);

		if (types == null)
			return true;

		if (config.getBoolean("BreakableBlocks." + block.name() + ".Types." + types
				+ ".Regeneration.Enabled"))
			return true;
		else
			return false;

	}

	/**
	 * Gets chance of block being regened
	 * 
	 * @param block - Block being broken
	 * @return chance - The chance of the block regening
	 */
	public int getRegenChance(Block block)
	{

		//First checking for section
		String types = getDataSection(block);

		if (types == null)
			return 0;

		int chance = config.getInt("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".Regeneration.Chance");

		return chance;

	}

	/**
	 * Gets chance of block being regened
	 * 
	 * @param block - Block type being broken
	 * @param data - The data of the block, needed if block has no placed data
	 * @return chance - The chance of the block regening
	 */
	public int getRegenChance(Material block, byte data)
	{

		//First checking for section
		String types = getDataSection(block, data);

		if (types == null)
			return 0;

		int chance = config.getInt("BreakableBlocks." + block.name() + ".Types." + types
				+ ".Regeneration.Chance");

		return chance;

	}

	/**
	 * Gets time before regen should start
	 * 
	 * @param block The block being broken
	 * @return ticks - The time in ticks, 0 if error
	 */
	public int getWaitingTime(Block block)
	{

		//First checking for section
		String types = getDataSection(block);

		if (types == null)
			return 0;

		int ticks = config.getInt("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".Regeneration.TimeBeforeRegenStarts");

		return ticks;
	}

	/**
	 * Gets time before regen should start
	 * 
	 * @param block - Block being broken (need the data of this one)
	 * @param data - The data of the block, needed if block has no placed data
	 * @return ticks - The time in ticks, 0 if error
	 */
	public int getWaitingTime(Material type, byte data)
	{

		//First checking for section
		String types = getDataSection(type, data);

		if (types == null)
			return 0;

		int ticks = config.getInt("BreakableBlocks." + type.name() + ".Types." + types
				+ ".Regeneration.TimeBeforeRegenStarts");

		return ticks;
	}

	/**
	 * Checks if a block is an associated block
	 * 
	 * @param first - First hit block
	 * @param data - The data of the block, needed if block has no placed data
	 * @param block - The next adjacent block to the first block
	 * @return - True if the block is associated with the original block
	 */
	public boolean isAssociatedType(Material first, byte data, Block block)
	{

		//First checking for section
		String types = getDataSection(first, data);

		if (types == null)
			return false;

		List<String> assoc = config.getList("BreakableBlocks." + first.name() + ".Types." + types
				+ ".AssociatedBlocks");

		//Checking for block with and without data
		if (assoc.contains(block.getType().name()))
			return true;
		// The data form is checked only after the bare name, so a bare-name entry matches every
		// data value.
		if (assoc.contains(block.getType().name() + " " + block.getData()))
			return true;

		return false;

	}

	/**
	 * Checks if block should drop
	 * @param block - The block being broken
	 * @return true if it should drop
	 */
	public boolean doesDrop(Block block)
	{

		//First checking for section
		String types = getDataSection(block);

		if (types == null)
			return false;

		if (config.getBoolean("BreakableBlocks." + block.getType().name() + ".Types." + types
				+ ".DropsBlocks"))
			return true;
		else
			return false;

	}

	/**
	 * Checks if the a group of tools can be inherited from type
	 * 
	 * @param type - Type of tool (ex. Wood, Stone)
	 * @param tool - Type of group (e.g. Pickaxe, Shovel)
	 * @param block - The block being hit
	 * @param types - The value of types
	 * @return
	 */
	public ArrayList<Material> getInheiritance(String type, String tool, Block block, String types)
	{

		// Each row of toolMats holds one tier's five ids, and the group arrays hold one id per
		// tier in the same tier order. This means index c selects the same tier in every array.
		ArrayList<Material> enabled = new ArrayList<Material>();

		int[] woodTools =
			{ 268, 269, 270, 271, 290 };

		int[] stoneTools =
			{ 272, 273, 274, 275, 291 };

		int[] ironTools =
			{ 267, 256, 257, 258, 292 };

		int[] goldTools =
			{ 283, 284, 285, 286, 294 };

		int[] diamondTools =
			{ 276, 277, 278, 279, 293 };

		int[] swords =
			{ 268, 272, 267, 283, 276 };

		int[] shovels =
			{ 269, 273, 256, 284, 277 };

		int[] pickaxes =
			{ 270, 274, 257, 285, 278 };

		int[] axes =
			{ 271, 275, 258, 286, 279 };

		int[] hoes =
			{ 290, 291, 292, 294, 293 };

		int[][] toolMats =
			{ woodTools, stoneTools, ironTools, goldTools, diamondTools };

		// The tier name picks a starting row from 0 to 4. Every row from that one through 4 is
		// enabled.
		int counter = 0;

		if (type.equalsIgnoreCase("WOOD"))
		{
			counter = 0;
		} else if (type.equalsIgnoreCase("STONE"))
		{
			counter = 1;
		} else if (type.equalsIgnoreCase("IRON"))
		{
			counter = 2;
		} else if (type.equalsIgnoreCase("GOLD"))
		{
			counter = 3;
		} else if (type.equalsIgnoreCase("DIAMOND"))
		{
			counter = 4;
		} else
		{
			// An unknown tier logs an error and returns null, which the caller treats as already
			// reported.
			logError("Hitting>Player>ItemsEnabled", block.getType().name(), types);
			return null;
		}

		if (tool.equalsIgnoreCase("TOOLS"))
		{

			// Example: STONE_TOOLS starts at row 1 and adds rows 1 to 4, which is 20 materials.
			// WOOD_SWORD adds all five sword ids.
			for (int c = counter; c <= 4; c++)
			{

				for (int mat : toolMats[c])
				{
					enabled.add(Material.getMaterial(mat));
				}

			}

			return enabled;

		} else if (tool.equalsIgnoreCase("SWORD"))
		{

			for (int c = counter; c <= 4; c++)
			{
				enabled.add(Material.getMaterial(swords[c]));
			}

			return enabled;

		} else if (tool.equalsIgnoreCase("SHOVEL"))
		{

			for (int c = counter; c <= 4; c++)
			{
				enabled.add(Material.getMaterial(shovels[c]));
			}

			return enabled;

		} else if (tool.equalsIgnoreCase("PICKAXE"))
		{

			for (int c = counter; c <= 4; c++)
			{
				enabled.add(Material.getMaterial(pickaxes[c]));
			}

			return enabled;

		} else if (tool.equalsIgnoreCase("AXE"))
		{

			for (int c = counter; c <= 4; c++)
			{
				enabled.add(Material.getMaterial(axes[c]));
			}

			return enabled;

		} else if (tool.equalsIgnoreCase("HOE"))
		{

			for (int c = counter; c <= 4; c++)
			{
				enabled.add(Material.getMaterial(hoes[c]));
			}

			return enabled;

		} else
		{
			// An unknown group name is handled the same way as an unknown tier.
			logError("Hitting>Player>ItemsEnabled", block.getType().name(), types);
			return null;
		}
	}
	
	/**
	 * Checks to see if the block's world is enabled
	 * @param block - The block in the world to be checked
	 * @return if it is enabled for breaks
	 */
	public boolean worldIsEnabled(Block block) {
		try {
			// A world with no WorldsEnabled key reads as false, so breaks are disabled there.
			return config.getBoolean("WorldsEnabled." + block.getWorld().getName());
		} catch (Exception e) { //NPE
			// If the lookup throws an exception, breaks stay enabled for that world.
			return true; //automatically return true just to have not an anoying exception
		}
	}

	/**
	 * Converts an integer to byte, returns 0 if 16 or above
	 * 
	 * @param i - Int to be converting
	 * @return b - The converted byte
	 */
	public byte convertIntToByte(int i)
	{
		byte b = 0;

		// Values above 15 return 0. Negative values match no case and also return 0, so only 0 to
		// 15 pass through unchanged.
		if (i > 15)
			return b;

		switch (i)
		{
			case 0:
				b = 0;
				break;

			case 1:
				b = 1;
				break;

			case 2:
				b = 2;
				break;

			case 3:
				b = 3;
				break;

			case 4:
				b = 4;
				break;

			case 5:
				b = 5;
				break;

			case 6:
				b = 6;
				break;

			case 7:
				b = 7;
				break;

			case 8:
				b = 8;
				break;

			case 9:
				b = 9;
				break;

			case 10:
				b = 10;
				break;

			case 11:
				b = 11;
				break;

			case 12:
				b = 12;
				break;

			case 13:
				b = 13;
				break;

			case 14:
				b = 14;
				break;

			case 15:
				b = 15;
				break;

		}

		return b;
	}

}
