/*
 * Sets players' display names and keeps them across sessions. The command stores each nickname by
 * UUID string and applies it at once. The join listener reads the same map, so a stored nickname
 * is put back whenever that player logs in again.
 */
package io.github.SelbeRio.api.command.nicknameCommand;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.CustomCommand;
import io.github.SelbeRio.api.Language;
import io.github.SelbeRio.api.datastorage.BasicConverters;
import io.github.SelbeRio.api.datastorage.MapStorage;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NicknameCommand extends CustomCommand implements Listener {

	/**
	 * Static store shared by the command and onJoin, mapping player UUID strings to nicknames,
	 * saved under the name "nicknames" for APIPlugin.instance.
	 */
	public static MapStorage<String> nicknames = new MapStorage<String>("nicknames", new BasicConverters.StringConverters(), APIPlugin.instance);
	
	public NicknameCommand() {
		super(1, 2, true, "/nickname [player (Required for console)] <nickname>", "api.nickname");
		// Registering here is what lets onJoin receive join events. Each new instance registers
		// itself again.
		APIPlugin.manager.registerEvents(this, APIPlugin.instance);
	}

	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		return null;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if(nicknames.containsKey(event.getPlayer().getUniqueId().toString())) {
			event.getPlayer().setDisplayName(nicknames.get(event.getPlayer().getUniqueId().toString()));
		}
	}
	
	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		Player player;
		String name;
		// Two arguments target another player and need api.nickname.other. One argument renames
		// the sender, who must then be a player.
		if(args.length == 2) {
			if(sender.hasPermission("api.nickname.other")) {
				player = Bukkit.getPlayer(args[0]);
				name = args[1];
			} else {
				APIPlugin.sendMessage(Language.noPermission(), sender);
				return;
			}
		} else if(sender instanceof Player) {
			player = (Player) sender;
			name = args[0];
		} else {
			sendUsage(sender);
			return;
		}
		// Bukkit.getPlayer returns null when no online player matches, so a name that is offline
		// or misspelled ends here.
		if(player == null) {
			APIPlugin.sendMessage("Not a player!", sender);
			return;
		}
		nicknames.put(player.getUniqueId().toString(), name);
		player.setDisplayName(name);
	}

}
