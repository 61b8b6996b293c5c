/*
 * Wraps a YAML configuration together with the file path it is saved to, and caches these wrappers
 * per plugin for player, object, list and map files. Each load method first checks its own static
 * map for the plugin and key. Otherwise it builds the file path under a fixed subfolder, has
 * getModule make sure the folder and file exist, and stores the new module. Every constructed
 * module is also kept in allModules so saveAll can write them all.
 */
package io.github.SelbeRio.api.datastorage;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class YamlConfigurationModule {
	public String path;
	public YamlConfiguration cfg;
	public static LinkedList<YamlConfigurationModule> allModules = new LinkedList<YamlConfigurationModule>();
	
	public static HashMap<Plugin, HashMap<UUID, YamlConfigurationModule>> playerMap = new HashMap<>();
	public static HashMap<Plugin, HashMap<String, YamlConfigurationModule>> objectMap = new HashMap<>();
	public static HashMap<Plugin, HashMap<String, YamlConfigurationModule>> listMap = new HashMap<>();
	public static HashMap<Plugin, HashMap<String, YamlConfigurationModule>> mapMap = new HashMap<>();

	public YamlConfigurationModule(YamlConfiguration cfg, String path){
		this.path = path;
		this.cfg = cfg;
		// Registering here is what lets saveAll reach modules made by any load method, including
		// the uncached ones from loadSmall.
		allModules.add(this);
	}
	public void save(){
		try {
			// A failed write is only printed, and save returns normally either way.
			cfg.save(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void saveAll(){
		for(YamlConfigurationModule m : allModules){
			m.save();
		}
	}
	
	private static void mkPLDir(File data){
		if(!data.exists()){
			data.mkdirs();
		}
	}
	

	
	public static YamlConfigurationModule load(OfflinePlayer p, Plugin plugin){
		if(playerMap.containsKey(plugin) && playerMap.get(plugin).containsKey(p.getUniqueId())){
			return playerMap.get(plugin).get(p.getUniqueId());
		}
		// For example, a player with UUID u under plugin data folder D maps to D/players/u.yml.
		File cfgFile = new File(new File(plugin.getDataFolder(), "players"), p.getUniqueId().toString()+".yml");
		YamlConfigurationModule module = getModule(cfgFile);
		if(!playerMap.containsKey(plugin))
			playerMap.put(plugin, new HashMap<UUID, YamlConfigurationModule>());
		playerMap.get(plugin).put(p.getUniqueId(), module);
		return module;
	}
	public static YamlConfigurationModule load(String object, Plugin plugin){
		if(objectMap.containsKey(plugin) && objectMap.get(plugin).containsKey(object)){
			return objectMap.get(plugin).get(object);
		}
		File cfgFile = new File(new File(plugin.getDataFolder(), "objects"), object+".yml");
		YamlConfigurationModule module = getModule(cfgFile);
		if(!objectMap.containsKey(plugin))
			objectMap.put(plugin, new HashMap<String, YamlConfigurationModule>());
		objectMap.get(plugin).put(object, module);
		return module;
	}
	public static YamlConfigurationModule loadList(String name, Plugin plugin) {
		if(listMap.containsKey(plugin) && listMap.get(plugin).containsKey(name)){
			return listMap.get(plugin).get(name);
		}
		File cfgFile = new File(new File(plugin.getDataFolder(), "lists"), name+".yml");
		YamlConfigurationModule module = getModule(cfgFile);
		if(!listMap.containsKey(plugin))
			listMap.put(plugin, new HashMap<String, YamlConfigurationModule>());
		listMap.get(plugin).put(name, module);
		return module;
	}
	/**
	 * Unlike the other loaders, this keeps no cache, so each call reads data.yml from disk into a
	 * new module.
	 */
	public static YamlConfigurationModule loadSmall(Plugin plugin) {
		File cfgFile = new File(plugin.getDataFolder(), "data.yml");
		return getModule(cfgFile);
	}
	private static YamlConfigurationModule getModule(File cfgFile) {
		// Parent folders are created first, because createNewFile fails when they are missing.
		mkPLDir(cfgFile.getParentFile());
		
		if(!cfgFile.exists()) {
			try {
				// An empty file is created so that a later save has a target. If creation fails,
				// the error is printed and loading goes on.
				cfgFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return new YamlConfigurationModule(YamlConfiguration.loadConfiguration(cfgFile), cfgFile.getPath());
	}
	
	public static YamlConfigurationModule loadMap(String name, Plugin plugin) {
		if(mapMap.containsKey(plugin) && mapMap.get(plugin).containsKey(name)){
			return mapMap.get(plugin).get(name);
		}
		File cfgFile = new File(new File(plugin.getDataFolder(), "maps"), name+".yml");
		YamlConfigurationModule module = getModule(cfgFile);
		if(!mapMap.containsKey(plugin))
			mapMap.put(plugin, new HashMap<String, YamlConfigurationModule>());
		mapMap.get(plugin).put(name, module);
		return module;
	}
}
