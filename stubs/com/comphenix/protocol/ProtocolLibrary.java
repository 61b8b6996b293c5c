// Stand-in for ProtocolLib's ProtocolLibrary (stubs/, see README).
package com.comphenix.protocol;

public final class ProtocolLibrary {

	private static final ProtocolManager manager = new ProtocolManager();

	private ProtocolLibrary() {
	}

	public static ProtocolManager getProtocolManager() {
		return manager;
	}
}
