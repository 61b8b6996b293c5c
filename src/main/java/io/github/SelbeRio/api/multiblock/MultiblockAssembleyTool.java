/*
 * A crafted blaze-rod tool that starts a multiblock scan. Clicking with it in the main hand, with
 * the permission and no use in the past minute, schedules a MultiblockChecker on the server
 * thread. The checker gets a snapshot of the player's current chunk.
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.Language;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class MultiblockAssembleyTool implements Listener {
	

	/**
	 * Last use time in milliseconds per player, read for the 60-second cooldown; entries are never
	 * removed here.
	 */
	private HashMap<Player, Long> times = new HashMap<Player, Long>();

	private static ItemStack assembleyTool = new ItemStack(Material.BLAZE_ROD);
	
	static {
		ItemMeta meta = assembleyTool.getItemMeta();
		
		meta.setDisplayName(ChatColor.BLUE + Language.getAssembleyToolName());
		meta.setLore(Language.getAssembleyToolLore());
		
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		
		assembleyTool.setItemMeta(meta);
	}
	
	public static ShapedRecipe getRecipe() {
		// Shape: a nether star at the top of the middle column, above two blaze rods.
		return new ShapedRecipe(assembleyTool).shape(" s ", " r ", " r ").setIngredient('s', Material.NETHER_STAR).setIngredient('r', Material.BLAZE_ROD);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		// isSimilar ignores stack size, so holding any amount of the tool counts.
		if (!player.getInventory().getItemInMainHand().isSimilar(assembleyTool)) return;
		
		// The permission is checked before the cooldown, so a denied click does not start a
		// cooldown.
		if (!player.hasPermission("api.assembleMultiblocks")) {
			APIPlugin.sendMessage(Language.noPermission(), "Warn", player);
			return;
		}
		
		// Example: used at 0 ms and clicked again at 30000 ms gives 30000 < 60000, so the player
		// is told to wait.
		if (times.containsKey(player) && System.currentTimeMillis() - times.get(player) < 60000) {
			APIPlugin.sendMessage(Language.pleaseWait(), "Warn", player);
			return;
		}
		times.put(player, System.currentTimeMillis());
		
		APIPlugin.scheduler.runTask(APIPlugin.instance, new MultiblockChecker(player.getWorld().getChunkAt(player.getLocation()).getChunkSnapshot()));
		// Sent right after scheduling, before the scan has actually run.
		APIPlugin.sendMessage(Language.getDoneMessage(), "info", player);
	}
	
}
