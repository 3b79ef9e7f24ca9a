// Stand-in for the Bukkit API: the main class of a plug-in, made and enabled by the server from its plugin.yml.
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the server once, before onEnable, with the command names of plugin.yml. */
	public final void init(Server server, Collection<String> commandNames) {
		this.server = server;
		for (String name : commandNames) {
			commands.put(name.toLowerCase(), new PluginCommand(name, this));
		}
	}

	public Server getServer() {
		return server;
	}

	/** The command of that name from plugin.yml, or null for any other. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
