/*
 * Holds one item stack and returns that same reference.
 */
package io.github.SelbeRio.api.utils;

import org.bukkit.inventory.ItemStack;

public class ItemUtils {
	
	ItemStack stack;

	public ItemUtils(ItemStack i) {
		this.stack = i;
	}
	
	public ItemStack getItem() {
		return stack;
	}

}
