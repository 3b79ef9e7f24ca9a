package me.MimeDor.Config;

import me.MimeDor.Main;

/**
 * What Main uses to reach the shared Config: one plug-in, one file.
 */
public class FileManagers {

    public void setup(Main main) {
        Config.main = main;
    }

    /** Re-reads the file, then lays the header and defaults back under it and writes it. */
    public void reloadConfig() {
        Config.reload();
        Config.load();
    }

    public void saveConfig() {
        Config.save();
    }
}
