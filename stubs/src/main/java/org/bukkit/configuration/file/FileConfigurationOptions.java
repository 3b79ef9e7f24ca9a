// Stand-in for the Bukkit API: how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private String header;

	/** Text written above the values, each line as a '# ' comment. */
	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public String header() {
		return header;
	}

	/** The stand-in's save never writes the defaults, as with copyDefaults(false). */
	public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
		return this;
	}
}
