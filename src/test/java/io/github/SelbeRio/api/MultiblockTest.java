/*
 * Builds multiblocks with console lines in forked server runs and registers them by right-clicking
 * in their chunk with a crafted tool. The assemble helper places two stacked bone blocks at 3,63,3
 * and 3,64,3 and a lone one at 9,70,9, all in the chunk of 0,64,0. It then ops Steve, crafts the
 * tool and clicks at 0,64,0.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.TAG;
import static io.github.SelbeRio.api.Start.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiblockTest {

	/**
	 * The nine cells of the crafting grid; moving the star into the first cell, as the last test
	 * does, matches no recipe.
	 */
	private static final String CRAFT_TOOL = "craft Steve - NETHER_STAR - - BLAZE_ROD - - BLAZE_ROD -";

	private static String assemble(Path root) throws Exception {
		return Start.run(root, "setblock 3 64 3 BONE_BLOCK", "setblock 3 63 3 BONE_BLOCK", "setblock 9 70 9 BONE_BLOCK", "join Steve",
				"op Steve", CRAFT_TOOL, "click Steve 0 64 0");
	}

	@Test
	void theCraftedToolRegistersEachMultiblockOfTheChunk(@TempDir Path root) throws Exception {
		assertPrinted(assemble(root), "Steve crafted BLAZE_ROD x1:0 name=§9Assembley Tool lore=[Right click in a chunk to, "
				+ "assemble any multiblocks in it.] enchantments={DURABILITY=1}", "to Steve: " + TAG + "§aDone!",
				"[INFO] " + TAG + "§a0.0% Done", "[INFO] " + TAG + "§a50.0% Done", "[INFO] " + TAG + "§aDone in ");
		// Only the stacked pair is stored, as one line of six numbers; the lone block gets no
		// entry.
		assertEquals("data:\n- 3.0,64.0,3.0,3.0,65.0,3.0\n", Files.readString(root.resolve("plugins/API-C/lists/Debug.yml")));
	}

	@Test
	void aRegisteredMultiblockWorksAfterARestart(@TempDir Path root) throws Exception {
		assemble(root);
		String printed = Start.run(root, "join Steve", "click Steve 3 64 3", "click Steve 3 63 3", "click Steve 9 70 9");
		// After the restart, exactly one of the three clicks gets the multiblock's answer.
		assertEquals(1, Start.count(printed, "to Steve: This works! Now you get banned! jk!"), printed);
	}

	@Test
	void refusesAWrongGridAPlayerWithoutPermissionAndASecondClickWithinAMinute(@TempDir Path root) throws Exception {
		String printed = Start.run(root, "join Steve", "craft Steve NETHER_STAR - - - BLAZE_ROD - - BLAZE_ROD -", CRAFT_TOOL,
				"click Steve 0 64 0", "op Steve", "click Steve 0 64 0", "click Steve 0 64 0");
		assertPrinted(printed, "No recipe matches that grid", "to Steve: " + TAG + "§4You do not have permission to do this!",
				"to Steve: " + TAG + "§aDone!", "to Steve: " + TAG + "§4Please wait to do that!");
	}
}
