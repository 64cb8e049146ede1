// Stand-in for the Bukkit server: a plug-in's configuration, held in memory and saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	// Loads the file where it exists, and the defaults where they are given.
	public FileConfiguration(File file, URL defaultsUrl) {
		try {
			if (file.exists())
				read(file.toURI().toURL(), values);
			if (defaultsUrl != null)
				read(defaultsUrl, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void read(URL url, Map<String, Object> into) throws IOException {
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null)
				into.putAll(map);
		}
	}

	// The options live on the configuration itself here.
	public FileConfiguration options() {
		return this;
	}

	// When set, save also writes the defaults that the file lacks.
	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	/**
	 * Paths are top-level keys here; Bukkit reads dots as nested sections.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	// A number's int value; anything else gives the default's, or 0.
	public int getInt(String path) {
		Object value = get(path);
		if (!(value instanceof Number))
			value = defaults.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	// A new list that the caller may change.
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object item : (List<?>) value)
				list.add(String.valueOf(item));
		return list;
	}

	/**
	 * Throws unchecked here; Bukkit's save declares IOException.
	 */
	public void save(File file) {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		all.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(all, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
