// Stand-in for ProtocolLib's PlayerInfoData: a profile in a player-list packet (stubs/, see README).
package com.comphenix.protocol.wrappers;

public class PlayerInfoData {

	private final WrappedGameProfile profile;

	public PlayerInfoData(WrappedGameProfile profile, int latency, EnumWrappers.NativeGameMode gameMode, WrappedChatComponent displayName) {
		// Keeps only the profile; ProtocolLib keeps all four.
		this.profile = profile;
	}

	public WrappedGameProfile getProfile() {
		return profile;
	}
}
