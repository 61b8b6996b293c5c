/*
 * Reads stored YAML data that belongs to another plugin and reports it to the sender. The
 * arguments are checked in order, plugin first and then type, and the matching
 * YamlConfigurationModule is loaded. Then either every key or one key's value is sent back.
 */
package io.github.SelbeRio.api.command.apiCommand;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.CustomCommand;
import io.github.SelbeRio.api.Language;
import io.github.SelbeRio.api.datastorage.YamlConfigurationModule;

import java.util.ArrayList;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class SubCommandGet extends CustomCommand {

	/**
	 * Accepted type names, stored lowercase. The switch below handles the same three, so module is
	 * always assigned once the contains check passes.
	 */
	private ArrayList<String> types = new ArrayList<String>(3);
	
	public SubCommandGet() {
		super(3, 4, true, "/api data get <plugin> <type> <name/uuid> [key]", "api.file.get");
		types.add("list");
		types.add("player");
		types.add("object");
	}

	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		return null;
	}

	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		Plugin plugin = APIPlugin.manager.getPlugin(args[0]);
		if(plugin == null) {
			APIPlugin.sendMessage(Language.notAPlugin(), "Warn", sender);
			return;
		}
		// Lowercased first, so the type is matched case-insensitively.
		if(!types.contains(args[1].toLowerCase())) {
			APIPlugin.sendMessage(Language.getInvalidType(args[1]), sender);
			return;
		}
		YamlConfigurationModule module = null;
		String name = args[2];
		switch(args[1].toLowerCase()) {
		case "list":
			module = YamlConfigurationModule.loadList(name, plugin);
			break;
		case "player":
			OfflinePlayer player = APIPlugin.server.getOfflinePlayer(name);
			if(player == null) {
				APIPlugin.sendMessage(Language.invalidPlayer(), "Warn", sender);
				return;
			}
			module = YamlConfigurationModule.load(player, plugin);
			break;
		case "object":
			module = YamlConfigurationModule.load(name, plugin);
			break;
		}
		// With three arguments no key was given, so getKeys(true) lists keys at every nesting
		// depth. A fourth argument is read as a single path whose value is shown.
		if(args.length == 3) {
			sender.sendMessage(Language.getAllKeys(module.cfg.getKeys(true)));
		} else {
			sender.sendMessage(Language.keyValue(module.cfg.get(args[3])));
		}
	}

}
