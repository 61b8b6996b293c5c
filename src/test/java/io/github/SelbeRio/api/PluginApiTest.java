/*
 * Calls the plugin's static API directly on one server started in this JVM for the whole class. It
 * covers typed object and player data with their YAML files, message formatting and sending, debug
 * levels, console commands, particles and block checks. All tests share one printed buffer, so the
 * checks look for text anywhere in it.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.SelbeRio.api.datastorage.ObjectData;
import io.github.SelbeRio.api.datastorage.PlayerData;
import io.github.SelbeRio.api.datastorage.SmallPlayerData;
import io.github.SelbeRio.api.utils.BlockUtils;
import io.github.SelbeRio.api.utils.Particles;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginApiTest {

	@TempDir
	static Path root;
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		// Steve joins once here and stays online for every test.
		Start.start(root, printed).console("join Steve");
	}

	@Test
	void objectAndPlayerDataKeepTypedValuesAndListWhatTheyTrack() throws Exception {
		Plugin plugin = APIPlugin.instance;
		// Both tracked lists start empty on a fresh root.
		assertEquals(0, ObjectData.getTrackedObjects(plugin).length);
		assertEquals(0, PlayerData.getTrackedPlayers(plugin).length);
		ObjectData.setObjectData("shop", "price", 12L, plugin);
		ObjectData.setObjectData("shop", "rate", 0.5, plugin);
		ObjectData.setObjectData("shop", "open", true, plugin);
		ObjectData.setObjectData("shop", "owner", "Steve", plugin);
		ObjectData.setObjectData("shop", "goods", (Object) List.of("bread"), plugin);
		assertEquals(12L, ObjectData.getObjectDataLong("shop", "price", plugin));
		// A value stored as a long can be read back as an int too.
		assertEquals(12, ObjectData.getObjectDataInt("shop", "price", plugin));
		assertEquals(0.5, ObjectData.getObjectDataDouble("shop", "rate", plugin));
		assertTrue(ObjectData.getObjectDataBool("shop", "open", plugin));
		assertEquals("Steve", ObjectData.getObjectDataString("shop", "owner", plugin));
		// The file keeps the keys in the order they were set, and the list is written as a YAML
		// block sequence.
		assertEquals("price: 12\nrate: 0.5\nopen: true\nowner: Steve\ngoods:\n- bread\n",
				Files.readString(root.resolve("plugins/API-C/objects/shop.yml")));
		assertArrayEquals(new String[] {"shop"}, ObjectData.getTrackedObjects(plugin));

		// Alex never joined, so his data is stored for an offline player.
		OfflinePlayer alex = Bukkit.getOfflinePlayer("Alex");
		PlayerData.setPlayerData(alex, "coins", 7L, plugin);
		PlayerData.setPlayerData(alex, "speed", 1.5, plugin);
		PlayerData.setPlayerData(alex, "title", "Sir", plugin);
		PlayerData.setPlayerData(alex, "vip", (Object) true, plugin);
		assertEquals(7L, PlayerData.getPlayerDataLong(alex, "coins", plugin));
		assertEquals(7, PlayerData.getPlayerDataInt(alex, "coins", plugin));
		assertEquals(1.5, PlayerData.getPlayerDataDouble(alex, "speed", plugin));
		assertEquals("Sir", PlayerData.getPlayerDataString(alex, "title", plugin));
		assertTrue(PlayerData.getPlayerDataBool(alex, "vip", plugin));
		// Setting data for Alex makes him tracked, and he is the first entry.
		assertEquals(alex.getUniqueId(), PlayerData.getTrackedPlayers(plugin)[0].getUniqueId());

		Player steve = Bukkit.getPlayer("Steve");
		// data.yml is keyed by UUID; writing it by hand shows that getData takes the value from
		// that file.
		Files.writeString(root.resolve("plugins/API-C/data.yml"), steve.getUniqueId() + ": hello\n");
		assertEquals("hello", SmallPlayerData.getData(steve, (JavaPlugin) plugin));
	}

	@Test
	void messagesAreFormattedBySenderAndModeAndRunCmdRunsAsTheConsole() {
		// & codes become § codes and %1 becomes §c in the severe mode, which is recognised here
		// even when written as Severe.
		assertEquals(TAG + "§chi §ethere §cnow", CustomPlugin.formatMessage("hi &ethere %1now", "Severe"));
		assertEquals(TAG + "§ahi", CustomPlugin.formatMessage("hi", "info"));
		assertEquals(TAG + "§4hi", CustomPlugin.formatMessage("hi", "alert"));
		// Debug puts a red Debug: before the text and turns %1 into §a; plain mode adds no colour
		// after the tag.
		assertEquals(TAG + "§cDebug: hi §a", CustomPlugin.formatMessage("hi %1", "debug"));
		assertEquals(TAG + "hi §a", CustomPlugin.formatMessage("hi %1", "plain"));

		CustomPlugin.sendMessage("hello", Bukkit.getPlayer("Steve"));
		CustomPlugin.sendConsoleError(new IllegalStateException("boom"));
		// At this server's settings, level 0 is printed and level 1 is not.
		CustomPlugin.debug(0, "shown");
		CustomPlugin.debug(1, "hidden");
		String text = printed.toString(UTF_8);
		assertPrinted(text, "to Steve: " + TAG + "§ahello", "[INFO] " + TAG
				+ "§cAn error was thrown! The error has the following stacktrace: java.lang.IllegalStateException: boom", "[INFO] " + TAG + "§ashown");
		assertFalse(text.contains("hidden"), text);

		// runCMD sends the line as the console, so nickname needs its player argument here.
		APIPlugin.runCMD("nickname Steve Bob");
		assertEquals("Bob", Bukkit.getPlayer("Steve").getDisplayName());
	}

	@Test
	void particlesPlayTheirEffectAtTheLocation() {
		// The effect, its data 4 and the location all appear in the printed effect line.
		new Particles(Effect.SMOKE, 4).display(new Location(APIPlugin.server.getWorld("world"), 1.5, 64, -2));
		assertPrinted(printed.toString(UTF_8), "effect SMOKE 4 at world 1.5 64.0 -2.0");
	}

	@Test
	void blockChecksLeaveTheirBaseLocation() {
		Location base = new Location(APIPlugin.server.getWorld("world"), 0, 64, 0);
		assertTrue(BlockUtils.checkBlock(base, 0, 1, 0, Material.AIR));
		// checkBlock looks at an offset block but leaves base at its own coordinates.
		assertEquals(new Location(APIPlugin.server.getWorld("world"), 0, 64, 0), base);
	}
}
