package io.github.SelbeRio.api.datastorage;

import io.github.SelbeRio.api.APIPlugin;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * A LinkedList kept in lists/<name>.yml under the key "data". Changes reach the file only when
 * save() is called.
 */
public class ListStorage<T> extends LinkedList<T>{
	
	private static final long serialVersionUID = 1L;
	
	private String name;
	private YamlConfigurationModule module;
	private Converter<T> converter;
	
	/**
	 * Opens a list for storage. If there is data saved with the same <strong>name</strong>, every entry present in the module's file is loaded into this list.
	 * @param name The name of the list
	 * @param converter The converter from <strong>T</strong> to a saveable format
	 * @param plugin The plugin owning this list
	 */
	public ListStorage(String name, Converter<T> converter, Plugin plugin){
		this.name = name;
		this.converter = converter;
		// loadList caches modules per plugin and name, so two lists with the same name share one
		// file and configuration.
		this.module = YamlConfigurationModule.loadList(name, plugin);
		// load() appends to this list, so calling it again duplicates every entry.
		load();
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * Saves all data to its <strong>yml</strong> file
	 */
	public void save(){
		List<String> list = new LinkedList<String>();
		for(T t : this){
			list.add(converter.toString(t));
		}
		// The whole "data" list is replaced on every save.
		module.cfg.set("data", list);
		module.save();
	}
	/**
	 * Loads all data from the files section <strong>data</strong> into <strong>this</strong> list.
	 */
	public void load(){
		for(String str : module.cfg.getStringList("data")){
			this.add(converter.fromString(str));
			APIPlugin.logger.info("Loding: " + str);
		}
	}
	public static abstract class Converter<T>{
		
		/**
		 * Converts everything to a saveable string.
		 * @param t The to be converted object
		 * @return Converted string
		 */
		public abstract String toString(T t);
		
		/**
		 * Converts everything from a saved string to the original format
		 * @param string The to be converted String
		 * @return The saved object
		 */
		public abstract T fromString(String string);
		
	}

}
