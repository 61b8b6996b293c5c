/*
 * Global registry of multiblock types keyed by name. It also answers which type, if any, owns a
 * location by scanning every type's stored boxes.
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.APIPlugin;

import java.util.HashMap;
import java.util.Map;

import javafx.geometry.BoundingBox;

import org.bukkit.Location;

public class MultiblockList {
	
	public static final Map<String, Multiblock> multiblockList = new HashMap<String, Multiblock>();
	
	public static boolean isMultiblock(Location location) {
		if (getMultiblock(location) != null) return true;
		return false;
	}
	
	public static void registerMultiblock(Multiblock multiblock) {
		multiblockList.put(multiblock.getName(), multiblock);
		// Each type becomes its own event listener, so its interact handler starts receiving
		// clicks from here on.
		APIPlugin.manager.registerEvents(multiblock, APIPlugin.instance);
	}
	
	public static Multiblock getMultiblock(Location location) {
		for (Multiblock multiblock : multiblockList.values()) {
			for (BoundingBox box : multiblock.getAllMultiblocks()) {
				// Returns the first type with a box containing the point, or null if none does.
				// With overlapping boxes, the pick follows HashMap iteration order.
				if (!box.contains(location.getX(), location.getY(), location.getZ())) continue;
				return multiblock;
			}
		}
		return null;
	}
	
}
