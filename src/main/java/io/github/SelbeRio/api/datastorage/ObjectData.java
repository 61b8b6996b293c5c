/*
 * Reads and writes single values in per-object YAML files under the plugin's objects folder, and
 * lists which objects have a file. Every call goes through YamlConfigurationModule.load, which
 * returns the cached module for that plugin and object name or creates objects/<name>.yml on first
 * use. Setters change the in-memory configuration and then write the whole file; getters read only
 * the cached configuration.
 */
package io.github.SelbeRio.api.datastorage;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class ObjectData {

	
	/**
	 * Each setter overload saves right away, so several sets on one object rewrite its file once
	 * per call.
	 */
	public static void setObjectData(String object, String path, boolean value, Plugin plugin){
		YamlConfigurationModule module = YamlConfigurationModule.load(object, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	
	public static void setObjectData(String object, String path, long value, Plugin plugin){
		YamlConfigurationModule module = YamlConfigurationModule.load(object, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	/**
	 * A missing path gives the Bukkit default: 0 for numbers, false for booleans, null for
	 * strings.
	 */
	public static long getObjectDataLong(String object, String path, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getLong(path);
	}
	
	public static boolean getObjectDataBool(String object, String path, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getBoolean(path);
	}
	public static void setObjectData(String object, String path, double value, Plugin plugin){
		YamlConfigurationModule module = YamlConfigurationModule.load(object, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	
	public static double getObjectDataDouble(String object, String path, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getDouble(path);
	}
	
	public static int getObjectDataInt(String object, String path, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getInt(path);
	}
	public static String[] getTrackedObjects(Plugin plugin){
		String s = plugin.getDataFolder().getPath();
		if(!s.endsWith(File.separator))
			s += File.separator;
		s += "objects" + File.separator;
		File f = new File(s);
		// listFiles returns null when the objects folder does not exist, and that is turned into
		// an empty result.
		File[] listed = f.listFiles();
		if(listed == null)
			listed = new File[0];
		String[] names = new String[listed.length];
		int i = 0;
		for(File t : listed){
			// File names are cut at .yml, so "chest.yml" yields "chest", the name load expects.
			names[i] = t.getName().split(".yml")[0];
			i++;
		}
		return names;
	}

	public static String getObjectDataString(String object, String path, Plugin plugin) {
		return YamlConfigurationModule.load(object, plugin).cfg.getString(path);
	}
	public static void setObjectData(String object, String path, String value, Plugin plugin) {
		YamlConfigurationModule module = YamlConfigurationModule.load(object, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	public static void setObjectData(String object, String path, Object value, Plugin plugin) {
		YamlConfigurationModule module = YamlConfigurationModule.load(object, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	
}
