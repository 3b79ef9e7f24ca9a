/*
 * Keeps one shared YAML configuration for a menu in static fields, read from and written back to a
 * file under the plugins folder. The file is read lazily the first time the configuration is
 * requested, and load then registers default values for the menu keys. Those keys cover a message
 * prefix, titles, materials, and a name, lore, material and command for each of nine slots. load
 * ends by writing the configuration back to disk.
 */
package me.MimeDor.Config;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.MimeDor.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    /**
     * Cached configuration; it stays null until getConfig or reload fills it, and save does
     * nothing while it is null.
     */
    private static FileConfiguration config = null;
    /**
     * Backing file, set only on the first reload, to a path relative to the server's working
     * directory.
     */
    private static File configFile = null;
    public static Main main;

    /**
     * Calling getConfig first makes the file be read from disk if nothing is cached, so the
     * defaults below are attached to the loaded file contents.
     */
    public static void load() {
        Config.config = Config.getConfig();
        Config.config.options().header("############################################################\n"
                + "# +------------------------------------------------------+ #\n"
                + "# |                !=Menu Config=!                 | #\n"
                + "# +------------------------------------------------------+ #\n"
                + "############################################################\n\n"
                + "use: '§'<colorcode> for a Color. for full Info: https://goo.gl/Fl6ttp");
        //message
        Config.config.addDefault("menu.message.prefix", "");
        //menu
        Config.config.addDefault("menu.title", "");
        // The border material defaults to the string "1", while every other key here defaults to
        // an empty string.
        Config.config.addDefault("menu.material.border", "1");
        Config.config.addDefault("menu.menu.title", "");
        Config.config.addDefault("menu.material.item", "");
        // The per-slot groups below follow the pattern menu.<group>.slot<n> for n from 1 to 9, so
        // an extra slot needs one key in each of the four groups.
        Config.config.addDefault("menu.material.slot", "");
        //slot names
        Config.config.addDefault("menu.names.slot1", "");
        Config.config.addDefault("menu.names.slot2", "");
        Config.config.addDefault("menu.names.slot3", "");
        Config.config.addDefault("menu.names.slot4", "");
        Config.config.addDefault("menu.names.slot5", "");
        Config.config.addDefault("menu.names.slot6", "");
        Config.config.addDefault("menu.names.slot7", "");
        Config.config.addDefault("menu.names.slot8", "");
        Config.config.addDefault("menu.names.slot9", "");
        //slot lore
        Config.config.addDefault("menu.lore.slot1", "");
        Config.config.addDefault("menu.lore.slot2", "");
        Config.config.addDefault("menu.lore.slot3", "");
        Config.config.addDefault("menu.lore.slot4", "");
        Config.config.addDefault("menu.lore.slot5", "");
        Config.config.addDefault("menu.lore.slot6", "");
        Config.config.addDefault("menu.lore.slot7", "");
        Config.config.addDefault("menu.lore.slot8", "");
        Config.config.addDefault("menu.lore.slot9", "");
        //materials       
        Config.config.addDefault("menu.material.slot1", "");       
        Config.config.addDefault("menu.material.slot2", "");
        Config.config.addDefault("menu.material.slot3", "");
        Config.config.addDefault("menu.material.slot4", "");
        Config.config.addDefault("menu.material.slot5", "");
        Config.config.addDefault("menu.material.slot6", "");
        Config.config.addDefault("menu.material.slot7", "");
        Config.config.addDefault("menu.material.slot8", "");
        Config.config.addDefault("menu.material.slot9", "");
        //commands
        Config.config.addDefault("menu.command.slot1", "");       
        Config.config.addDefault("menu.command.slot2", "");
        Config.config.addDefault("menu.command.slot3", "");
        Config.config.addDefault("menu.command.slot4", "");
        Config.config.addDefault("menu.command.slot5", "");
        Config.config.addDefault("menu.command.slot6", "");
        Config.config.addDefault("menu.command.slot7", "");
        Config.config.addDefault("menu.command.slot8", "");
        Config.config.addDefault("menu.command.slot9", "");
            

        // With copyDefaults off, save writes only values present in the file. The defaults still
        // answer reads of absent keys but are not added to the file.
        Config.config.options().copyDefaults(false);

        // By this point getConfig's reload has set configFile, so save does not return early.
        save();
    }

    /**
     * Each call builds a new configuration from the file, which drops unsaved in-memory changes
     * and the defaults registered by load.
     */
    public static void reload() {
        if (Config.configFile == null) {
            Config.configFile = new File("plugins/CustomMenu/Config.yml");
        }
        Config.config = YamlConfiguration.loadConfiguration(Config.configFile);
    }

    public static FileConfiguration getConfig() {
        // Lazy first load, so callers never receive null.
        if (Config.config == null)
           reload();
        return Config.config;
    }

    public static void save() {
        // Before anything has been loaded there is nothing to write, so it returns without error.
        if (Config.config == null || Config.configFile == null)
           return;
        try {
           Config.config.save(Config.configFile);
        }
        catch (IOException ex) {
           // A failed write is only logged at SEVERE level and not rethrown, so callers cannot
           // tell whether it succeeded.
           Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save configFile to " + Config.configFile, ex);
        }
    }
}
