// Stand-in for Bukkit's ChunkSnapshot: which chunk of which world (stubs/, see README).
package org.bukkit;

public class ChunkSnapshot {

	private final String worldName;
	private final int x;
	private final int z;

	public ChunkSnapshot(String worldName, int x, int z) {
		this.worldName = worldName;
		this.x = x;
		this.z = z;
	}

	public String getWorldName() {
		return worldName;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}
}
