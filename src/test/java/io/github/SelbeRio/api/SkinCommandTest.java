/*
 * Runs the skin command in forked servers and reads the packets they print to see who gets which
 * textures. Setting a skin sends it to the other players and refreshes the player's own view.
 * Saved skins and the cache file under maps persist across runs.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkinCommandTest {

	/** The textures that the stand-in session server gives the named player. */
	private static String skinOf(String name) {
		// Built to match the packet text: a space, textures= and then the list of property values.
		return " textures=[" + Base64.getEncoder().encodeToString(("skin:" + name).getBytes(StandardCharsets.UTF_8)) + "]";
	}

	@Test
	void othersSeeTheChosenSkinAlsoAfterARestart(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "join Steve", "join Alex", "op Steve", "as Steve skin Notch", "skin Alex Jeb");
		// Alex gets Steve's new textures, while Steve is removed, added again, respawned and
		// repositioned on his own screen.
		assertPrinted(printed, "packet to Alex: PLAYER_INFO ADD_PLAYER Steve" + skinOf("Notch"),
				"packet to Steve: PLAYER_INFO REMOVE_PLAYER Steve", "packet to Steve: PLAYER_INFO ADD_PLAYER Steve" + skinOf("Notch"),
				"packet to Steve: RESPAWN", "packet to Steve: POSITION", "packet to Steve: PLAYER_INFO ADD_PLAYER Alex" + skinOf("Jeb"));
		// Rejoining after a restart sends Alex Steve's kept Notch skin.
		assertPrinted(Start.run(root, "join Alex", "join Steve"), "packet to Alex: PLAYER_INFO ADD_PLAYER Steve" + skinOf("Notch"));
	}

	@Test
	void savedSkinsAreCachedUnderTheirIdAndWornByIt(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "join Steve", "join Alex", "op Steve", "skin Alex Jeb", "as Steve skin save Alex alexskin",
				"as Steve skin alexskin");
		assertPrinted(printed, "to Steve: " + TAG + "§aSkin saved.");
		// Only output after the save counts, so the Jeb textures on Steve must come from the saved
		// id.
		assertPrinted(printed.substring(printed.indexOf("Skin saved.")), "packet to Alex: PLAYER_INFO ADD_PLAYER Steve" + skinOf("Jeb"));
	}

	@Test
	void clearingTheCacheKeepsOnlyTheSkinsWornOnline(@TempDir Path root) throws Exception {
		// Steve wears Notch, then Jeb; clearing the cache keeps only Jeb, the skin that is still
		// worn.
		String printed = Start.run(root, "join Steve", "join Alex", "op Steve", "as Steve skin Notch", "as Steve skin Jeb", "skin clearcache");
		assertPrinted(printed, "to CONSOLE: " + TAG + "§aCache cleared");
		String cache = Files.readString(root.resolve("plugins/API-C/maps/cache.yml"));
		assertPrinted(cache, "Jeb: textures:");
		assertFalse(cache.contains("Notch"), cache);
	}

	@Test
	void refusesTheConsoleWithoutAPlayerAnUnknownPlayerAndAPlayerWithoutPermission(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "join Alex", "skin Notch", "skin Nobody Notch", "as Alex skin Steve Notch");
		// The console gets the usage reply twice: once with no player name, and once for a player
		// who never joined.
		assertEquals(2, Start.count(printed, "to CONSOLE: " + TAG + "§4Usage: /skin "), printed);
		assertPrinted(printed, "to Alex: " + TAG + "§aYou do not have permission to do this!");
	}
}
