// Stand-in for Bukkit's OfflinePlayer: a name with its offline-mode UUID (stubs/, see README).
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;

public class OfflinePlayer {

	private final String name;
	private final UUID id;

	public OfflinePlayer(String name) {
		// This is the offline-mode UUID derived from the name; an online-mode server uses the
		// account's UUID instead.
		this(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public OfflinePlayer(String name, UUID id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return id;
	}

	public boolean isOnline() {
		return getPlayer() != null;
	}

	public Player getPlayer() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getUniqueId().equals(id)) return player;
		}
		return null;
	}
}
