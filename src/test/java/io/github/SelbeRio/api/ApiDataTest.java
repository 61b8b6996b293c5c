/*
 * Drives the api data command through whole server runs, each in a fresh JVM over the same
 * temporary root, so a value only counts as kept once a later run or its YAML file shows it. The
 * second test sends one refused or malformed command per line and checks the reply each one gets.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApiDataTest {

	@Test
	void setKeysAreWrittenAtStopAndGivenBackAfterARestart(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "api data set API-C object shop owner Steve", "api data set API-C player Steve coins 5",
				"api data get API-C object shop", "api data get API-C object shop owner");
		assertPrinted(printed, "to CONSOLE: The key changed successfully.", "to CONSOLE: The keys are [owner]", "to CONSOLE: The value is Steve");
		// The object file holds just the key that was set, not the player key from the same run.
		assertEquals("owner: Steve\n", Files.readString(root.resolve("plugins/API-C/objects/shop.yml")));
		// A second run over the same root still finds the coins value, so it outlived the first
		// JVM.
		assertPrinted(Start.run(root, "api data get API-C player Steve coins"), "to CONSOLE: The value is 5");
	}

	@Test
	void commandRulesRefuseAndReport(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "join Alex", "as Alex api data get API-C object shop", "api data", "api data get API-C object",
				"api data get Nope object shop", "api data get API-C map shop", "api data get API-C object shop missing");
		assertPrinted(printed, "to Alex: " + TAG + "§aYou do not have permission to do this!",
				"to CONSOLE: " + TAG + "§4Usage: /api data get\n",
				"to CONSOLE: " + TAG + "§4Usage: /api data get <plugin> <type> <name/uuid> [key]",
				"to CONSOLE: " + TAG + "§4That's not a plugin!",
				"to CONSOLE: " + TAG + "§amap is an invalid type!",
				"to CONSOLE: " + TAG + "§aAn error was thrown while attempting to do this.",
				"[INFO] " + TAG + "§cError: ");
	}
}
