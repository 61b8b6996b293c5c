/*
 * Loads items.yml into one server started in this JVM for the whole class, then checks which
 * entries become named items and how getItemStack parses its text. The file is written before the
 * start because the plugin reads it while enabling, and both tests read the same printed output
 * and the same static item map.
 */
package io.github.SelbeRio.api;

import static io.github.SelbeRio.api.Start.assertPrinted;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsTest {

	@TempDir
	static Path root;
	static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(root.resolve("plugins/API-C"));
		// Two good entries and three bad ones: one with no name, one with no type, and one whose
		// type is no material.
		Files.writeString(root.resolve("plugins/API-C/items.yml"), String.join("\n", "wand:", "  name: '&6Wand'", "  type: blaze_rod",
				"  data: 2", "  lore: [Zaps, things]", "star: {name: Star, type: NETHER_STAR}", "noname: {type: BLAZE_ROD}",
				"notype: {name: No type}", "nope: {name: Nope, type: nothing}"));
		Start.start(root, printed);
	}

	@Test
	void itemsYmlEntriesBecomeItemsAndBadOnesAreSkipped() {
		assertPrinted(printed.toString(UTF_8), "The item noname has no display name!", "The item notype has no type!", "nope is an invalid type!");
		assertEquals(Set.of("wand", "star"), APIPlugin.items.keySet());
		ItemStack wand = APIPlugin.items.get("wand");
		assertEquals(Material.BLAZE_ROD, wand.getType());
		assertEquals(2, wand.getDurability());
		// The &6 from the file arrives as the colour code §6.
		assertEquals("§6Wand", wand.getItemMeta().getDisplayName());
		assertEquals(List.of("Zaps", "things"), wand.getItemMeta().getLore());
	}

	@Test
	void getItemStackGivesAnItemOrAStackOfAMaterial() {
		APIPlugin plugin = (APIPlugin) APIPlugin.instance;
		assertSame(APIPlugin.items.get("star"), plugin.getItemStack("star"));
		// A material name and an amount give a fresh stack with durability 0; a :2 after the name
		// sets durability 2.
		ItemStack rods = plugin.getItemStack("blaze_rod 3");
		assertEquals(Material.BLAZE_ROD, rods.getType());
		assertEquals(3, rods.getAmount());
		assertEquals(0, rods.getDurability());
		assertEquals(2, plugin.getItemStack("blaze_rod:2 3").getDurability());
		// Text that names neither a saved item nor a material gives null.
		assertNull(plugin.getItemStack("nope 3"));
		assertNull(plugin.getItemStack("two words"));
	}
}
