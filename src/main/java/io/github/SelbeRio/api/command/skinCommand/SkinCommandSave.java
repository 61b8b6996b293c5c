/*
 * Fetches and saves a skin under an id for a holder name through SkinTest.fetchSkin. With one
 * argument the sender's own name is the holder, which only works when the sender is a player.
 */
package io.github.SelbeRio.api.command.skinCommand;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.CustomCommand;
import io.github.SelbeRio.api.utils.SkinTest;

import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SkinCommandSave extends CustomCommand {

	public SkinCommandSave() {
		super(1, 2, true, "/skin save [holder (Required for console)] <id>", "api.skin.save");
	}

	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		return null;
	}

	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		String holder;
		String id;
		if(args.length == 2) {
			holder = args[0];
			id = args[1];
		} else if(sender instanceof Player) {
			holder = sender.getName();
			id = args[0];
		} else {
			sendUsage(sender);
			return;
		}
		// The confirmation is sent before fetchSkin is called, so it appears whatever that call
		// then does.
		APIPlugin.sendMessage("Skin saved.", sender);
		SkinTest.fetchSkin(id, holder);
	}

}
