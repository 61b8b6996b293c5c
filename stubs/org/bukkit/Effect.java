// Stand-in for Bukkit's Effect (stubs/, see README).
package org.bukkit;

public enum Effect {
	SMOKE
}
