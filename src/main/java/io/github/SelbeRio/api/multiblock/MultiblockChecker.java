/*
 * Visits every block position of one chunk from the bottom layer up and tests each registered type
 * there. Matching positions not already inside a stored box get a new box registered. The snapshot
 * only supplies the world name and chunk coordinates; isValid reads the blocks from the live
 * world.
 */
package io.github.SelbeRio.api.multiblock;

import io.github.SelbeRio.api.APIPlugin;

import javafx.geometry.BoundingBox;

import org.bukkit.ChunkSnapshot;
import org.bukkit.Location;

/**
 * Scans a chunk for registered multiblock structures and registers every one found.
 * Run it on the main server thread, e.g. through the Bukkit scheduler.
 */

public class MultiblockChecker implements Runnable {
	
	private final ChunkSnapshot snapshot;
	
	public MultiblockChecker(ChunkSnapshot snapshot) {
		this.snapshot = snapshot;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		final long time = System.currentTimeMillis();
		
		for (int y = 0; y < 256; y++) {
			// Logs progress twice, at y = 0 and y = 128, printing 0.0% and 50.0%.
			if (y % 128 == 0) {
				APIPlugin.sendConsoleMessage(y/256.0*100 + "% Done");
			}
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (Multiblock multiblock : MultiblockList.multiblockList.values()) {
						// Chunk coordinates times 16 give world coordinates: chunk x 2 with local
						// x 3 is block x 35.
						Location location = new Location(APIPlugin.server.getWorld(snapshot.getWorldName()), x + snapshot.getX()*16, y, z + snapshot.getZ()*16);
						// The containment test keeps a block already covered by a stored box from
						// being registered again.
						if (multiblock.isValid(location) && !MultiblockList.isMultiblock(location)) {
							multiblock.registerMultiblock(getMultiblockBox(multiblock, location));
						}
					}
				}
			}
		}
		APIPlugin.sendConsoleMessage("Done in " + (System.currentTimeMillis() - time) + " ms!");
	}

	private BoundingBox getMultiblockBox(Multiblock multiblock, Location location) {
		// The box starts at the matched block and extends by the type's width, height and depth.
		return new BoundingBox(location.getBlockX(), location.getBlockY(), location.getBlockZ(), multiblock.getWidth(), multiblock.getHeight(), multiblock.getDepth());
	}
	
}
