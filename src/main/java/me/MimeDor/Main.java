/*
 * Runs the plugin's startup and shutdown and handles the /cmenu command. onEnable creates the file
 * manager, sets it up with this plugin, reloads the config, registers a Menu listener and binds
 * /cmenu to this class. onDisable saves the config through the same file manager. The command lets
 * a player with the cmenu.reload permission reload the config.
 */
package me.MimeDor;

import me.MimeDor.Config.Config;
import me.MimeDor.Config.FileManagers;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Read once, when the plugin object is built before onEnable, and never assigned again, so a
	 * reload leaves the prefix unchanged.
	 */
	String prefix = Config.getConfig().getString("menu.message.prefix");
	FileManagers fileManager;
	
	@Override
	public void onEnable(){
		fileManager = new FileManagers();
		fileManager.setup(this);
		fileManager.reloadConfig();
		getServer().getPluginManager().registerEvents(new Menu(), this);
		//Commands
	    getCommand("cmenu").setExecutor(this);
	}
	@Override
	public void onDisable(){
		fileManager.saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("cmenu")){
			if (!(sender instanceof Player)) {
			sender.sendMessage(this.prefix + ChatColor.RED + "You must be a player to do this!");
			return true;}
			// Returning false makes Bukkit also print the command's usage text.
			if (!sender.hasPermission("cmenu.reload")) {
			sender.sendMessage(this.prefix + ChatColor.RED + "You dont have Permissions");
			return false;}
			if (args.length < 1) {
			sender.sendMessage(this.prefix + ChatColor.GREEN + "use: /cmenu reload"); }
			// Any single argument containing "reload" qualifies, so "reloads" works too; with no
			// arguments only the usage hint is sent.
			if (args.length == 1 && args[0].contains("reload")) {
			fileManager.reloadConfig();sender.sendMessage(this.prefix + ChatColor.GRAY + " >> " + ChatColor.GREEN + "Config Reloaded!");}
		}
		return true;	
	
	}
}
