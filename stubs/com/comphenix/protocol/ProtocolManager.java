// Stand-in for ProtocolLib's ProtocolManager: packet listeners, then delivery (printed) (stubs/, see README).
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class ProtocolManager {

	private final List<PacketAdapter> listeners = new ArrayList<>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}

	public void removePacketListener(PacketAdapter listener) {
		listeners.remove(listener);
	}

	public PacketContainer createPacket(PacketType type) {
		return new PacketContainer(type);
	}

	public void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException {
		for (PacketAdapter listener : new ArrayList<>(listeners)) {
			if (listener.getTypes().contains(packet.getType())) listener.onPacketSending(new PacketEvent(packet));
		}
		// Prints the packet on the server's output here instead of sending it to the client, as
		// ProtocolLib does.
		receiver.getServer().out.println("packet to " + receiver.getName() + ": " + packet);
	}
}
