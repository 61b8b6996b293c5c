// Stand-in for Bukkit's Difficulty (stubs/, see README).
package org.bukkit;

public enum Difficulty {
	NORMAL
}
