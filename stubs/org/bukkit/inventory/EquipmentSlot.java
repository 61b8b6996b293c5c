// Stand-in for Bukkit's EquipmentSlot (stubs/, see README).
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
