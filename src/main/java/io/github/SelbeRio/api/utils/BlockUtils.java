/*
 * Checks whether the block at a location, optionally shifted by an offset, has exactly a given
 * material. The offset overloads all go through LocationUtils.edit and the base check.
 */
package io.github.SelbeRio.api.utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockUtils {
	
	public static boolean checkBlock(Location loc, Material mat) {
		if (loc.getBlock() == null) return false;
		Block b = loc.getBlock();
		if (b.getType() == null) return false;
		if (b.getType() != mat) return false;
		return true;
	}

	public static boolean checkBlock(Location loc, int x, int y, int z, Material mat) {
		return checkBlock(LocationUtils.edit(loc, x, y, z), mat);
	}
	
	public static boolean checkBlock(Block b, int x, int y, int z, Material mat) {
		return checkBlock(LocationUtils.edit(b.getLocation(), x, y, z), mat);
	}

	/**
	 * The offset is applied to a copy, so the caller's location is left unchanged.
	 */
	public static boolean checkBlock(Location location, Location offset, Material material) {
		return checkBlock(LocationUtils.edit(location, offset), material);
	}
	
}
