/*
 * Changes a player's skin to that of a named holder through SkinTest.setSkin, and routes
 * clearcache and save to their own subcommands. One argument applies to the sender. Two arguments
 * target another online player and need api.skin.other.
 */
package io.github.SelbeRio.api.command.skinCommand;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.CustomCommand;
import io.github.SelbeRio.api.Language;
import io.github.SelbeRio.api.utils.SkinTest;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SkinCommand extends CustomCommand {

	public SkinCommand() {
		super(1, 2, true, "/skin [player (Required for console)] <skin>", "api.skin");
	}
	
	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		HashMap<String, CommandExecutor> commands = new HashMap<String, CommandExecutor>();
		commands.put("clearcache", new SkinCacheClear());
		commands.put("save", new SkinCommandSave());
		return commands;
	}

	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		Player target;
		String skinHolder;
		if(args.length == 2) {
			if(sender.hasPermission("api.skin.other")) {
				// Bukkit.getPlayer returns null when no online player matches, and the null check
				// below turns that into a usage reply.
				target = Bukkit.getPlayer(args[0]);
				skinHolder = args[1];
			} else {
				APIPlugin.sendMessage(Language.noPermission(), sender);
				return;
			}
		} else if (sender instanceof Player) {
			target = (Player) sender;
			skinHolder = args[0];
		} else {
			sendUsage(sender);
			return;
		}
		if(target == null) {
			sendUsage(sender);
			return;
		}
		SkinTest.setSkin(target, skinHolder);
	}

}
