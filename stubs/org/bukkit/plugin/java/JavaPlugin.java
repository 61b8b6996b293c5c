// Stand-in for Bukkit's JavaPlugin: the server hands it its name, logger, data folder and commands (stubs/, see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final Map<String, Command> commands = new HashMap<>();
	private String name;
	private Server server;
	private Logger logger;
	private File dataFolder;

	public final void init(String name, Server server, Logger logger, File dataFolder, Collection<String> commandNames) {
		this.name = name;
		this.server = server;
		this.logger = logger;
		this.dataFolder = dataFolder;
		for (String command : commandNames) commands.put(command, new Command(command));
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	protected final ClassLoader getClassLoader() {
		return getClass().getClassLoader();
	}

	public Command getCommand(String name) {
		// Only an exact name listed in plugin.yml is found; Bukkit's getCommand lowercases the
		// name and also finds aliases and the plugin-prefixed form.
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
