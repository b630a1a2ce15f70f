/*
 * Stand-in for the server API: no registry serves it. Values come from the file, else from the
 * defaults; with copyDefaults on, save writes the defaults merged under the file's own values.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try (Reader reader = file.exists() ? Files.newBufferedReader(file.toPath()) : Reader.nullReader(); InputStream in = defaults) {
			this.values = orEmpty(new Yaml().load(reader));
			this.defaults = orEmpty(in == null ? null : new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only copyDefaults can be set here, whereas the library's FileConfigurationOptions also
	 * offers the header and the path separator.
	 */
	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	/** A dotted path walks nested sections; any value gives its toString, so a boolean gives "true" or "false". */
	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	/**
	 * Takes no argument and writes back to the file it was read from, whereas the library's
	 * FileConfiguration.save needs a File or a path.
	 */
	public void save() {
		if (copyDefaults) {
			merge(values, defaults);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Object get(Map<String, Object> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> section, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = section.get(entry.getKey());
			if (value == null) {
				section.put(entry.getKey(), entry.getValue());
			} else if (value instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> orEmpty(Object loaded) {
		return loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
	}
}
