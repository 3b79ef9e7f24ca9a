// Stand-in for the Bukkit API: values in nested sections reached by dotted paths, defaults beneath them, saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	/** Nested maps, as the file holds them. */
	protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
	/** Dotted path to value. */
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The value at a dotted path, such as "menu.title" for the key title under menu; null when absent. */
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/** The value as text, else the default, else null. */
	public String getString(String path) {
		Object value = get(path);
		if (value == null) {
			value = defaults.get(path);
		}
		return value != null ? value.toString() : null;
	}

	/** The value when it is a number, else the default when that is one, else 0. */
	public int getInt(String path) {
		Object value = get(path);
		if (!(value instanceof Number)) {
			value = defaults.get(path);
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** Writes the header and the values, not the defaults, in UTF-8, creating missing folders. */
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header() != null) {
			for (String line : options.header().split("\n", -1)) {
				text.append("# ").append(line).append('\n');
			}
			text.append('\n');
		}
		if (!values.isEmpty()) {
			text.append(dump(values));
		}
		File folder = file.getAbsoluteFile().getParentFile();
		if (folder != null) {
			Files.createDirectories(folder.toPath());
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The values as the file's text. */
	protected abstract String dump(Map<String, Object> values);
}
