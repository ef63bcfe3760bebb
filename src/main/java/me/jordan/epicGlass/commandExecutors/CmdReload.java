/*
 * Handles the reload command with the same gate as regen: players need epicglass.cmd.reload, and
 * non-player senders skip the check. It rereads the plugin's config file from disk, then runs the
 * plugin's own loadConfiguration after that reload, and replies with a success line. It returns
 * true on every path.
 */
package me.jordan.epicGlass.commandExecutors;

import me.jordan.epicGlass.EpicGlass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdReload implements CommandExecutor
{
	EpicGlass	plugin	= null;

	public CmdReload(EpicGlass instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			if (!(sender instanceof Player) || (!sender.hasPermission("epicglass.cmd.reload")))
			{
				noPermission(sender);
				return true;
			}
		}
		
		plugin.getConfig();
		plugin.reloadConfig();
		plugin.config.loadConfiguration();
		successMessage(sender);
		return true;
	}

	private void successMessage(CommandSender sender) 
	{
		sender.sendMessage(ChatColor.GREEN + "[EpicGlass] " + ChatColor.WHITE + ChatColor.ITALIC + "Config file successfully reloaded!");
	}

	private void noPermission(CommandSender sender) 
	{
		sender.sendMessage(ChatColor.RED + "You do not have permission to do that.");
	}

}
