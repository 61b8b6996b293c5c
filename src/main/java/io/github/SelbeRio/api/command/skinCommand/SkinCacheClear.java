/*
 * Handles the skin clearcache subcommand. It empties the SkinTest cache, reloads the skin of every
 * online player, and confirms to the sender.
 */
package io.github.SelbeRio.api.command.skinCommand;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.CustomCommand;
import io.github.SelbeRio.api.utils.SkinTest;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SkinCacheClear extends CustomCommand {

	public SkinCacheClear() {
		super(0, 0, true, "/skin clearcache", "api.skin.clearcache");
	}

	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		return null;
	}

	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		// The cache is cleared before the reloads, so they run against the emptied cache.
		SkinTest.clearCache();
		Bukkit.getOnlinePlayers().forEach(player -> SkinTest.reloadSkin(player));
		APIPlugin.sendMessage("Cache cleared", sender);
	}

}
