// Stand-in for ProtocolLib's WrappedGameProfile: a player's profile, which is its own handle (stubs/, see README).
package com.comphenix.protocol.wrappers;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class WrappedGameProfile {

	private final UUID id;
	private final String name;
	private final Multimap<String, WrappedSignedProperty> properties = ArrayListMultimap.create();

	public WrappedGameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Multimap<String, WrappedSignedProperty> getProperties() {
		return properties;
	}

	public Object getHandle() {
		return this;
	}

	public static WrappedGameProfile fromHandle(Object handle) {
		return (WrappedGameProfile) handle;
	}

	public static WrappedGameProfile fromPlayer(Player player) {
		return player.getProfile();
	}

	/** A new profile of the player, with no properties. */
	public static WrappedGameProfile fromOfflinePlayer(OfflinePlayer player) {
		return new WrappedGameProfile(player.getUniqueId(), player.getName());
	}
}
