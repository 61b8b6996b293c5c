/*
 * Checks a bare start and stop in a forked run: the plugin enables, api on its own answers with
 * usage, and at stop the nickname map is saved as {} even when it is empty.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@Test
	void enablesFromPluginYmlAnswersApiAndSavesItsFilesAtStop(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "api", "stop");
		assertPrinted(printed, "Enabling API-C", "to CONSOLE: " + TAG + "§4Usage: /api help", "Disabling API-C");
		assertEquals("{}\n", Files.readString(root.resolve("plugins/API-C/maps/nicknames.yml")));
	}
}
