package io.github.SelbeRio.api.datastorage;

import io.github.SelbeRio.api.datastorage.ListStorage.Converter;

import java.util.HashMap;

import org.bukkit.plugin.Plugin;

public class MapStorage<V> extends HashMap<String, V> {
	
	private static final long serialVersionUID = 1L;
	private YamlConfigurationModule module;
	private String name;
	private Converter<V> converter;
	
	/**
	 * Create a new MapStorage for saving data paired with String keys.
	 * @param name The game wide name of the storage
	 * @param converter A converter
	 * @param plugin The plugin owning this storage
	 */
	public MapStorage(String name, Converter<V> converter, Plugin plugin) {
		super();
		this.name = name;
		this.converter = converter;
		this.module = YamlConfigurationModule.loadMap(name, plugin);
		load();
	}
	
	/**
	 * Only put writes the file here. Removals and other changes reach the file only after save().
	 */
	@Override
	public V put(String key, V value){
		V result = super.put(key, value);
		save();
		return result;
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * Saves all data in this Map to its file
	 */
	public void save(){
		// All top-level keys are cleared first, so keys removed from the map also disappear from
		// the file.
		module.cfg.getKeys(false).forEach(key -> module.cfg.set(key, null));
		for(String string : keySet()){
			module.cfg.set(string, converter.toString(get(string)));
		}
		module.save();
	}
	
	/**
	 * Loads all top-level keys stored in its file
	 */
	public void load(){
		for(String str : module.cfg.getKeys(false)){
			// super.put is used so loading does not rewrite the file once for every key.
			super.put(str, converter.fromString(module.cfg.getString(str)));
		}
	}

}
