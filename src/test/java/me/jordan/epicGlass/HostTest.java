/*
 * Shared base for the EpicGlass tests. Each test gets a fresh CraftServer rooted in a JUnit
 * temporary folder, together with that server's first world. Helpers write config.yml, load the
 * plug-in, place blocks, make players, fire events and advance the scheduler. A handler on the
 * Minecraft logger collects every message into logged so tests can assert on it. enable must come
 * before anything that uses plugin, since enable is what assigns that field.
 */
package me.jordan.epicGlass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs EpicGlass in the stand-in server, in a temporary server folder.
 */
public abstract class HostTest {
	/**
	 * Prefix of the config section for glass of every data value; tests add a key after it.
	 */
	static final String ALL = "BreakableBlocks.GLASS.Types.All.";
	static final Logger LOG = Logger.getLogger("Minecraft");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	CraftServer server;
	CraftWorld world;
	EpicGlass plugin;
	final List<String> logged = new ArrayList<String>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			// Only the raw message text is kept, without level or parameters, so tests match whole
			// strings such as "[EpicGlass] Hooked Shield 0.9".
			logged.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@Before
	public void startServer() {
		server = new CraftServer(folder.getRoot());
		world = (CraftWorld) server.getWorlds().get(0);
		// The logger is static and shared by the whole JVM, so stopLogging has to remove the
		// handler; otherwise every later test would also collect into earlier lists.
		LOG.addHandler(handler);
	}

	@After
	public void stopLogging() {
		LOG.removeHandler(handler);
	}

	// writes config.yml from path, value pairs, then loads and enables EpicGlass as the host does
	void enable(Object... config) throws Exception {
		writeConfig(config);
		// The file is written first so that it is already in place when the plug-in reads it while
		// enabling.
		plugin = (EpicGlass) server.loadPlugin();
	}

	void writeConfig(Object... pairs) throws Exception {
		FileConfiguration config = new FileConfiguration();
		// Pairs go path first, then value, and an odd count fails on pairs[i + 1]. Each pair
		// becomes a default, which copyDefaults makes save write out nested by the dots. For
		// example, ALL + "Ranges.MaxBlocksBroken", 2 becomes five nested maps with
		// MaxBlocksBroken: 2 at the bottom.
		for(int i = 0; i < pairs.length; i += 2) config.addDefault((String) pairs[i], pairs[i + 1]);
		config.options().copyDefaults(true);
		config.save(new File(folder.getRoot(), "plugins/EpicGlass/config.yml"));
	}

	Block block(int x, int y, int z, Material type, int data) {
		Block block = world.getBlockAt(x, y, z);
		// setType comes first because in this world it resets the data to 0; setData then sets the
		// data under the new type.
		block.setType(type);
		block.setData((byte) data);
		return block;
	}

	Block glass(int x, int y, int z) {
		return block(x, y, z, Material.GLASS, 0);
	}

	Material type(int x, int y, int z) {
		return world.getBlockAt(x, y, z).getType();
	}

	Player player(double x, double y, double z, String... permissions) {
		Player player = new Player(new Location(world, x, y, z));
		// With no permissions given, the player holds none, which is how tests make a player who
		// is refused.
		for(String permission : permissions) player.permissions.add(permission);
		return player;
	}

	void fire(Event event) {
		server.getPluginManager().callEvent(event);
	}

	void ticks(int n) {
		// n counts scheduler ticks, each advancing the scheduler once, not seconds.
		for(int i = 0; i < n; i++) server.getScheduler().tick();
	}
}
