// Stand-in for Bukkit's Chunk (stubs/, see README).
package org.bukkit;

public class Chunk {

	private final String worldName;
	private final int x;
	private final int z;

	public Chunk(String worldName, int x, int z) {
		this.worldName = worldName;
		this.x = x;
		this.z = z;
	}

	public ChunkSnapshot getChunkSnapshot() {
		return new ChunkSnapshot(worldName, x, z);
	}
}
