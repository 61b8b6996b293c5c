/*
 * Stores per-player values in YAML files named by the player's UUID under the plugin's players
 * folder, and rebuilds the list of players that have such a file. Calls reach
 * YamlConfigurationModule.load(OfflinePlayer, Plugin), which caches one module per plugin and
 * UUID. Setters update that module and write its file right away. Getters read the cached
 * configuration, so a missing path yields Bukkit's default of 0, false or null.
 */
package io.github.SelbeRio.api.datastorage;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

public class PlayerData {

	public static void setPlayerData(OfflinePlayer p, String path, long value, Plugin plugin){
		YamlConfigurationModule module = YamlConfigurationModule.load(p, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	public static long getPlayerDataLong(OfflinePlayer p, String path, Plugin plugin){
		return YamlConfigurationModule.load(p, plugin).cfg.getLong(path);
	}
	
	public static boolean getPlayerDataBool(OfflinePlayer p, String path, Plugin plugin){
		return YamlConfigurationModule.load(p, plugin).cfg.getBoolean(path);
	}
	public static void setPlayerData(OfflinePlayer p, String path, double value, Plugin plugin){
		YamlConfigurationModule module = YamlConfigurationModule.load(p, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	
	public static double getPlayerDataDouble(OfflinePlayer p, String path, Plugin plugin){
		return YamlConfigurationModule.load(p, plugin).cfg.getDouble(path);
	}
	
	public static int getPlayerDataInt(OfflinePlayer p, String path, Plugin plugin){
		return YamlConfigurationModule.load(p, plugin).cfg.getInt(path);
	}

	public static String getPlayerDataString(OfflinePlayer p, String path, Plugin plugin) {
		return YamlConfigurationModule.load(p, plugin).cfg.getString(path);
	}

	public static void setPlayerData(OfflinePlayer p, String path, String value, Plugin plugin) {
		YamlConfigurationModule module = YamlConfigurationModule.load(p, plugin);
		module.cfg.set(path, value);
		module.save();
	}

	public static OfflinePlayer[] getTrackedPlayers(Plugin plugin) {
		String s = plugin.getDataFolder().getPath();
		if(!s.endsWith(File.separator))
			s += File.separator;
		s += "players" + File.separator;
		File f = new File(s);
		// If the players folder is missing, listFiles gives null, and that is treated as no
		// tracked players.
		File[] listed = f.listFiles();
		if(listed == null)
			listed = new File[0];
		String[] names = new String[listed.length];
		int i = 0;
		for(File t : listed){
			names[i] = t.getName().split(".yml")[0];
			i++;
		}
		OfflinePlayer[] players = new OfflinePlayer[names.length];
		i = 0;
		for(String pn : names){
			// Each base name must be a UUID string, as load writes them; any other file name makes
			// UUID.fromString throw IllegalArgumentException.
			players[i] = Bukkit.getOfflinePlayer(UUID.fromString(pn));
			i++;
		}
		
		return players;
	}
	/**
	 * The typed overloads and this Object one all do the same load, set and save steps, and Java
	 * picks the most specific overload for the value's static type.
	 */
	public static void setPlayerData(OfflinePlayer p, String path, Object value, Plugin plugin) {
		YamlConfigurationModule module = YamlConfigurationModule.load(p, plugin);
		module.cfg.set(path, value);
		module.save();
	}
	
}
