// Stand-in for Bukkit's World: one world, all AIR until a block is set (stubs/, see README).
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	public enum Environment {
		NORMAL;

		public int getId() {
			return ordinal();
		}
	}

	private final String name;
	private final PrintStream out;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(new Location(this, x, y, z)));
	}

	public Chunk getChunkAt(Location location) {
		return new Chunk(name, location.getBlockX() >> 4, location.getBlockZ() >> 4);
	}

	public Environment getEnvironment() {
		return Environment.NORMAL;
	}

	public Difficulty getDifficulty() {
		return Difficulty.NORMAL;
	}

	public WorldType getWorldType() {
		return WorldType.NORMAL;
	}

	public void playEffect(Location location, Effect effect, int data) {
		// Only prints the effect; Bukkit sends it to the players nearby.
		out.println("effect " + effect + " " + data + " at " + name + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}
}
