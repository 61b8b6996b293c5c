/*
 * Checks the nickname command in forked runs by reading the names that list prints.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NicknameTest {

	@Test
	void nicknamesAreSetAndGivenBackAtJoinAfterARestart(@TempDir Path root) throws Exception {
		// Steve names himself once he is opped, and the console names Alex; the second run shows
		// Alex's nickname coming back when he joins again.
		assertPrinted(Start.run(root, "join Steve", "op Steve", "as Steve nickname Captain", "join Alex", "nickname Alex Sailor", "list"),
				"Online: Captain, Sailor");
		assertPrinted(Start.run(root, "join Alex", "list"), "Online: Sailor");
	}

	@Test
	void refusesTheConsoleWithoutAPlayerAnUnknownPlayerAndAPlayerWithoutPermission(@TempDir Path root) throws Exception {
		// The console without a player name, a player who never joined and a player without op
		// each get their own refusal.
		assertPrinted(Start.run(root, "join Alex", "nickname Bob", "nickname Nobody Name", "as Alex nickname Steve Pirate"),
				"to CONSOLE: " + TAG + "§4Usage: /nickname [player (Required for console)] <nickname>",
				"to CONSOLE: " + TAG + "§aNot a player!",
				"to Alex: " + TAG + "§aYou do not have permission to do this!");
	}
}
