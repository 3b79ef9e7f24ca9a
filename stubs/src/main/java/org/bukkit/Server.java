// Stand-in for the Bukkit API: the server that a plug-in runs in; standin.StandInServer implements it.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	/** Runs a command line, without its slash, as the sender; false when no such command is registered. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
