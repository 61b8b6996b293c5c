/*
 * Reads one player's string value, keyed by UUID, from the plugin's data.yml; instances cannot be
 * created.
 */
package io.github.SelbeRio.api.datastorage;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SmallPlayerData {

	private SmallPlayerData(){
		
	}
	public static String getData(Player p, JavaPlugin plugin){
		return YamlConfigurationModule.loadSmall(plugin).cfg.getString(p.getUniqueId().toString());
	}
	
}
