// Stand-in for Bukkit's GameMode (stubs/, see README).
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
