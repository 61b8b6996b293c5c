package io.github.SelbeRio.api.datastorage;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class ObjectData {

	
	public static void setObjectData(String object, String string, boolean bool, Plugin plugin){
		YamlConfigurationModule cfg = YamlConfigurationModule.load(object, plugin);
		cfg.cfg.set(string, bool);
		cfg.save();
	}
	
	public static void setObjectData(String object, String string, long l, Plugin plugin){
		YamlConfigurationModule cfg = YamlConfigurationModule.load(object, plugin);
		cfg.cfg.set(string, l);
		cfg.save();
	}
	public static long getObjectDataLong(String object, String string, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getLong(string);
	}
	
	public static boolean getObjectDataBool(String object, String string, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getBoolean(string);
	}
	public static void setObjectData(String object, String string, double d, Plugin plugin){
		YamlConfigurationModule cfg = YamlConfigurationModule.load(object, plugin);
		cfg.cfg.set(string, d);
		cfg.save();
	}
	
	public static double getObjectDataDouble(String object, String string, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getDouble(string);
	}
	
	public static int getObjectDataInt(String object, String string, Plugin plugin){
		return YamlConfigurationModule.load(object, plugin).cfg.getInt(string);
	}
	public static String[] getTrackedObjects(Plugin plugin){
		String s = plugin.getDataFolder().getPath();
		if(!s.endsWith(File.separator))
			s += File.separator;
		s += "objects" + File.separator;
		File f = new File(s);
		File[] listed = f.listFiles();
		if(listed == null)
			listed = new File[0];
		String[] names = new String[listed.length];
		int i = 0;
		for(File t : listed){
			names[i] = t.getName().split(".yml")[0];
			i++;
		}
		return names;
	}

	public static String getObjectDataString(String object, String string, Plugin plugin) {
		return YamlConfigurationModule.load(object, plugin).cfg.getString(string);
	}
	public static void setObjectData(String object, String string, String s, Plugin plugin) {
		YamlConfigurationModule cfg = YamlConfigurationModule.load(object, plugin);
		cfg.cfg.set(string, s);
		cfg.save();
	}
	public static void setObjectData(String object, String path, Object value, Plugin plugin) {
		YamlConfigurationModule cfg = YamlConfigurationModule.load(object, plugin);
		cfg.cfg.set(path, value);
		cfg.save();
	}
	
}
