/*
 * A sample multiblock made of two bone blocks stacked vertically, which sends a message to whoever
 * clicks it. It is a singleton, and its found boxes are kept in a persistent list named after it,
 * "Debug".
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.datastorage.ListStorage;

import java.util.HashMap;
import java.util.List;

import javafx.geometry.BoundingBox;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class DebugMultiblock extends Multiblock {

	private static DebugMultiblock instance = new DebugMultiblock();
	/**
	 * This must stay after the instance field: static initializers run top to bottom, so
	 * instance.getName() would hit a null instance if the order were swapped.
	 */
	private static ListStorage<BoundingBox> multiblocks = new ListStorage<BoundingBox>(instance.getName(), new BoxConverter(), APIPlugin.instance);
	
	private DebugMultiblock() {}
	
	@Override
	public String getName() {
		return "Debug";
	}
	
	@Override
	public void work(Player player) {
		player.sendMessage("This works! Now you get banned! jk!");
	}

	@Override
	public HashMap<Location, Material> getStructure() {
		HashMap<Location, Material> map = new HashMap<Location, Material>();
		
		// Offsets are relative to the checked position: the block itself and the one directly
		// below. Only the block coordinates of these locations are read.
		map.put(new Location(null, 0, 0, 0), Material.BONE_BLOCK);
		map.put(new Location(null, 0, -1, 0), Material.BONE_BLOCK);
		
		return map;
	}

	@Override
	public boolean canUse(Player player) {
		return true;
	}
	
	public static Multiblock getInstance() {
		return instance;
	}

	@Override
	public List<BoundingBox> getAllMultiblocks() {
		return multiblocks;
	}

	@Override
	public void registerMultiblock(BoundingBox box) {
		// Saved immediately, so each box the checker registers is persisted at once.
		multiblocks.add(box);
		multiblocks.save();
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 1;
	}

	@Override
	public int getDepth() {
		return 0;
	}

}
