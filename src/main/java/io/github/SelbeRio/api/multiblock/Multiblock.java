/*
 * Base type for multi-block structures. A subclass gives its required blocks as offsets mapped to
 * materials, and isValid tests a world position against that pattern in four horizontal
 * orientations. Each instance is also an event listener: on a block click it asks MultiblockList
 * whether the block lies inside a stored box. If the player passes canUse, it runs that
 * structure's work. Found structures are stored through registerMultiblock and read back through
 * getAllMultiblocks, which MultiblockList scans.
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.utils.BlockUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.geometry.BoundingBox;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public abstract class Multiblock implements Listener {
	
	public abstract String getName();
	
	public abstract void work(Player player);
	
	public abstract Map<Location, Material> getStructure();
	
	public String getUseDeniedMessage() {
		return "You can't use that!";
	}
	
	public abstract boolean canUse(Player player);
	
	public abstract List<BoundingBox> getAllMultiblocks();
	
	public abstract int getWidth();
	
	public abstract int getHeight();
	
	public abstract int getDepth();
	
	private final boolean matchesDirectly(Location location, Map<Location, Material> structure) {
		for (Location loc : structure.keySet()) {
			// each check starts from the same base location
			if (!BlockUtils.checkBlock(location.clone(), loc, structure.get(loc))) return false;
		}
		return true;
	}
	
	/**
	 * Example: offset (1,0,0) becomes (0,0,-1), then (-1,0,0), then (0,0,1), and returns to itself
	 * after four turns; y is unchanged.
	 */
	private static final Map<Location, Material> rotate(Map<Location, Material> structure) {
		HashMap<Location, Material> newMap = new HashMap<Location, Material>();
		
		for (Location location : structure.keySet()) {
			// Quarter turn around the vertical axis: (x, z) -> (z, -x)
			
			int newX = location.getBlockZ();
			int newZ = -location.getBlockX();
			
			Location newLocation = new Location(location.getWorld(), newX, location.getBlockY(), newZ);
			
			newMap.put(newLocation, structure.get(location));
		}
		return newMap;
	}
	
	public final boolean isValid(Location location) {
		Map<Location, Material> structure = getStructure();
		
		// Tests the pattern as given and after one, two and three quarter turns, so a build facing
		// any horizontal direction matches.
		for (int i = 1; i <= 4; i++) {
			if (matchesDirectly(location, structure)) {
				return true;
			}
			structure = rotate(structure);
		}
		return false;
	}
	
	@EventHandler
	public final void interactEvent(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		// PlayerInteractEvent fires once per hand; skipping the off-hand call keeps this to one
		// run per click. Clicks on air have no block and stop at the next check.
		if (event.getHand() == EquipmentSlot.OFF_HAND) return;
		if (event.getClickedBlock() == null) return;
		if (!isMultiblock(event.getClickedBlock().getLocation())) return;
		if (!canUse(player)) {
			player.sendMessage(getUseDeniedMessage());
			return;
		}
		
		MultiblockList.getMultiblock(event.getClickedBlock().getLocation()).work(player);
	}

	private static final boolean isMultiblock(Location location) {
		return MultiblockList.isMultiblock(location);
	}
	
	public abstract void registerMultiblock(BoundingBox box);
	
}
