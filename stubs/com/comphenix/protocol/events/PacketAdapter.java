// Stand-in for ProtocolLib's PacketAdapter (stubs/, see README).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {

	private final List<PacketType> types;

	public PacketAdapter(Plugin plugin, PacketType... types) {
		this.types = List.of(types);
	}

	/** The packet types that this listener is given. */
	public List<PacketType> getTypes() {
		return types;
	}

	public void onPacketSending(PacketEvent event) {
	}
}
