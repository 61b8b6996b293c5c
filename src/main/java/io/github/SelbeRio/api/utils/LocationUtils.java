package io.github.SelbeRio.api.utils;

import org.bukkit.Location;

public class LocationUtils {
	
	public static Location edit(Location loc, int i, int j, int k) {
		loc = loc.clone();
		loc.setX(loc.getX() + i);
		loc.setY(loc.getY() + j);
		loc.setZ(loc.getZ() + k);
		return loc;
	}
	
	public static Location edit(Location location, Location loc) {
		return edit(location, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}
	
}
