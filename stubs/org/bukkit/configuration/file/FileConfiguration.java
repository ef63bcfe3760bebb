// Stand-in for Bukkit's FileConfiguration: values read from a YAML file, with defaults for missing ones.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<?, ?> values = new LinkedHashMap<Object, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String header) {
			this.header = header;
			return this;
		}

		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	// a dotted path walks nested sections; a path the file lacks falls back to its default
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * A file value that is not a number gives 0 here, where Bukkit's getInt gives the default's
	 * value; getDouble and getBoolean likewise ignore the default.
	 */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("rawtypes")
	public List getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List) value : null;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = defaults;
		for(int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * A missing file leaves the values as they were, and a top level that is not a map loads as
	 * empty; Bukkit's load throws in both cases.
	 */
	public void load(File file) throws IOException {
		if(!file.exists()) return;
		try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			values = loaded instanceof Map ? (Map<?, ?>) loaded : new LinkedHashMap<Object, Object>();
		}
	}

	// writes the header as comment lines, then the values, and the defaults under copyDefaults
	public void save(File file) throws IOException {
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		StringBuilder text = new StringBuilder();
		if(options.header != null) {
			for(String line : options.header.split("\n", -1)) text.append("# ").append(line).append('\n');
		}
		text.append(new Yaml(dump).dump(options.copyDefaults ? merge(defaults, values) : values));
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static Object find(Object section, String path) {
		for(String key : path.split("\\.")) {
			if(!(section instanceof Map)) return null;
			Object next = null;
			for(Map.Entry<?, ?> e : ((Map<?, ?>) section).entrySet()) {
				if(String.valueOf(e.getKey()).equals(key)) next = e.getValue();
			}
			section = next;
		}
		return section;
	}

	private static Map<String, Object> merge(Map<?, ?> under, Map<?, ?> over) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for(Map.Entry<?, ?> e : under.entrySet()) out.put(String.valueOf(e.getKey()), e.getValue());
		for(Map.Entry<?, ?> e : over.entrySet()) {
			String key = String.valueOf(e.getKey());
			Object old = out.get(key);
			out.put(key, old instanceof Map && e.getValue() instanceof Map ? merge((Map<?, ?>) old, (Map<?, ?>) e.getValue()) : e.getValue());
		}
		return out;
	}
}
