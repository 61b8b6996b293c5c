// Stand-in for Bukkit's Material (stubs/, see README).
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD, BONE_BLOCK, NETHER_STAR;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
