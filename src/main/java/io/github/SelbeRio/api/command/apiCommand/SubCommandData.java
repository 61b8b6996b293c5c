/*
 * Middle level of the api command tree, grouping get and set under data. Running it without a
 * matching subcommand only sends usage text; each child reads or writes another plugin's stored
 * data.
 */
package io.github.SelbeRio.api.command.apiCommand;

import io.github.SelbeRio.api.CustomCommand;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SubCommandData extends CustomCommand {

	public SubCommandData() {
		super(0, 0, true, "/api data get", "api.file");
	}

	@Override
	protected Map<String, CommandExecutor> createSubCommands() {
		HashMap<String, CommandExecutor> commands = new HashMap<String, CommandExecutor>();
		commands.put("get", new SubCommandGet());
		commands.put("set", new SubCommandSet());
		return commands;
	}

	@Override
	public void run(CommandSender sender, Command command, String label, String[] args) {
		sendUsage(sender);
	}

}
