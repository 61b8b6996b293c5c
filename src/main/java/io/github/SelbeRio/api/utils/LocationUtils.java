/*
 * Shifts locations by whole-block offsets on a copy, leaving the input as it was. For example,
 * (10.5, 64, -3) plus (1, -1, 2) gives (11.5, 63, -1).
 */
package io.github.SelbeRio.api.utils;

import org.bukkit.Location;

public class LocationUtils {
	
	public static Location edit(Location loc, int x, int y, int z) {
		loc = loc.clone();
		loc.setX(loc.getX() + x);
		loc.setY(loc.getY() + y);
		loc.setZ(loc.getZ() + z);
		return loc;
	}
	
	public static Location edit(Location location, Location offset) {
		return edit(location, offset.getBlockX(), offset.getBlockY(), offset.getBlockZ());
	}
	
}
