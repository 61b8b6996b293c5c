// Stand-in for the Minecraft server (Bukkit's Server) with its console, and the start (stubs/, see README).
package org.bukkit;

import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedSignedProperty;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Where the server prints: messages, log lines, packets and effects. */
	public final PrintStream out;
	private final File root;
	private final World world;
	private final PluginManager manager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final MinecraftSessionService sessionService = new MinecraftSessionService();
	private final List<ShapedRecipe> recipes = new ArrayList<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("to CONSOLE: " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};
	private JavaPlugin plugin;

	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		world = new World("world", out);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			if (line.equals("stop")) break;
			try {
				server.console(line);
			} catch (RuntimeException e) {
				e.printStackTrace(server.out);
			}
		}
		server.stop();
	}

	/** Loads the plugin of plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				// Prints the raw message, so {0}-style parameters stay unfilled and there is no
				// plugin-name prefix as Bukkit's plugin logger adds.
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin.init(name, this, logger, new File(new File(root, "plugins"), name),
				((Map<String, Object>) description.get("commands")).keySet());
		out.println("Enabling " + name);
		manager.enablePlugin(plugin);
	}

	public void stop() {
		out.println("Disabling " + plugin.getName());
		manager.disablePlugin(plugin);
	}

	/** Takes one console line; then the scheduled tasks run, as on the next tick. */
	public void console(String line) {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "join" -> {
			Player player = new Player(this, words[1]);
			players.put(words[1], player);
			out.println(words[1] + " joined the game");
			manager.callEvent(new PlayerJoinEvent(player));
			for (Player other : getOnlinePlayers()) {
				player.showPlayer(other);
				if (other != player) other.showPlayer(player);
			}
		}
		case "quit" -> players.remove(words[1]);
		case "op" -> getPlayer(words[1]).setOp(true);
		case "as" -> dispatchCommand(getPlayer(words[1]), line.split(" ", 3)[2]);
		case "list" -> out.println("Online: " + String.join(", ", getOnlinePlayers().stream().map(Player::getDisplayName).toList()));
		case "setblock" -> world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))
				.setType(Material.valueOf(words[4]));
		case "craft" -> craft(getPlayer(words[1]), Arrays.stream(words, 2, 11).map(Material::getMaterial).toArray(Material[]::new));
		case "click" -> manager.callEvent(new PlayerInteractEvent(getPlayer(words[1]), EquipmentSlot.HAND,
				world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
		default -> dispatchCommand(console, line);
		}
		scheduler.runTasks();
	}

	private void craft(Player player, Material[] grid) {
		for (ShapedRecipe recipe : recipes) {
			if (recipe.matches(grid)) {
				player.getInventory().setItemInMainHand(recipe.getResult());
				out.println(player.getName() + " crafted " + recipe.getResult());
				return;
			}
		}
		out.println("No recipe matches that grid");
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		// Runs the executor with no permission check or usage message; Bukkit's plugin commands
		// test the plugin.yml permission first and print the usage when the executor returns
		// false.
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return manager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		// Gives a modifiable snapshot copy, where Bukkit gives an unmodifiable view.
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		// Matches only the exact, case-sensitive name, unlike Bukkit's getPlayer, which also
		// matches a case-insensitive prefix.
		return players.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : new OfflinePlayer(name);
	}

	public OfflinePlayer getOfflinePlayer(UUID id) {
		return new OfflinePlayer(null, id);
	}

	/** The Minecraft server behind this one, where SkinTest finds the session service by reflection. */
	public Server getServer() {
		return this;
	}

	public MinecraftSessionService getSessionService() {
		return sessionService;
	}

	/** Stand-in for Mojang's session server: a profile's skin textures are made from its name. */
	public static class MinecraftSessionService {

		public WrappedGameProfile fillProfileProperties(WrappedGameProfile profile, boolean requireSecure) {
			// The textures are made from the name and the signature is a fixed string, with
			// requireSecure ignored, not data fetched from the session server.
			String textures = Base64.getEncoder().encodeToString(("skin:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
			profile.getProperties().put("textures", new WrappedSignedProperty("textures", textures, "signed-by-the-session-server"));
			return profile;
		}
	}
}
