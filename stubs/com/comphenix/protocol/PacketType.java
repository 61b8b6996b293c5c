// Stand-in for ProtocolLib's PacketType: the packets that the project sends or listens to (stubs/, see README).
package com.comphenix.protocol;

public class PacketType {

	public static class Play {

		public static class Server {
			public static final PacketType PLAYER_INFO = new PacketType("PLAYER_INFO");
			public static final PacketType POSITION = new PacketType("POSITION");
			public static final PacketType RESPAWN = new PacketType("RESPAWN");
		}
	}

	private final String name;

	private PacketType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
