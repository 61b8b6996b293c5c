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

	public static boolean checkBlock(Location loc, int i, int j, int k, Material mat) {
		return checkBlock(LocationUtils.edit(loc, i, j, k), mat);
	}
	
	public static boolean checkBlock(Block b, int i, int j, int k, Material mat) {
		return checkBlock(LocationUtils.edit(b.getLocation(), i, j, k), mat);
	}

	public static boolean checkBlock(Location location, Location loc, Material material) {
		return checkBlock(LocationUtils.edit(location, loc), material);
	}
	
}
