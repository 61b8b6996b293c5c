// Stand-in for ProtocolLib's EnumWrappers (stubs/, see README).
package com.comphenix.protocol.wrappers;

import org.bukkit.GameMode;

public final class EnumWrappers {

	private EnumWrappers() {
	}

	public enum PlayerInfoAction {
		ADD_PLAYER, REMOVE_PLAYER
	}

	public enum Difficulty {
		NORMAL
	}

	public enum NativeGameMode {
		SURVIVAL;

		/**
		 * Any mode but SURVIVAL throws here, unlike ProtocolLib.
		 */
		public static NativeGameMode fromBukkit(GameMode mode) {
			return valueOf(mode.name());
		}
	}
}
