// Stand-in for Bukkit's WorldType (stubs/, see README).
package org.bukkit;

public enum WorldType {
	NORMAL
}
