// Stand-in for Bukkit's Enchantment (stubs/, see README).
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
