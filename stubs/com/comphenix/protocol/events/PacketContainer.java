// Stand-in for ProtocolLib's PacketContainer: one value list for each kind of field (stubs/, see README).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedSignedProperty;

import java.util.List;

import org.bukkit.WorldType;

public class PacketContainer {

	private final PacketType type;
	/**
	 * Kept apart from the typed modifiers in this stub, unlike ProtocolLib, where getModifier and
	 * the typed modifiers read and write the same packet fields.
	 */
	private final StructureModifier<Object> modifier = new StructureModifier<>();
	private final StructureModifier<EnumWrappers.PlayerInfoAction> playerInfoActions = new StructureModifier<>();
	private final StructureModifier<List<PlayerInfoData>> playerInfoDataLists = new StructureModifier<>();
	private final StructureModifier<Double> doubles = new StructureModifier<>();
	private final StructureModifier<Float> floats = new StructureModifier<>();
	private final StructureModifier<Integer> integers = new StructureModifier<>();
	private final StructureModifier<EnumWrappers.Difficulty> difficulties = new StructureModifier<>();
	private final StructureModifier<EnumWrappers.NativeGameMode> gameModes = new StructureModifier<>();
	private final StructureModifier<WorldType> worldTypes = new StructureModifier<>();

	public PacketContainer(PacketType type) {
		this.type = type;
	}

	public PacketType getType() {
		return type;
	}

	public StructureModifier<Object> getModifier() {
		return modifier;
	}

	public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
		return playerInfoActions;
	}

	public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
		return playerInfoDataLists;
	}

	public StructureModifier<Double> getDoubles() {
		return doubles;
	}

	public StructureModifier<Float> getFloat() {
		return floats;
	}

	public StructureModifier<Integer> getIntegers() {
		return integers;
	}

	public StructureModifier<EnumWrappers.Difficulty> getDifficulties() {
		return difficulties;
	}

	public StructureModifier<EnumWrappers.NativeGameMode> getGameModes() {
		return gameModes;
	}

	public StructureModifier<WorldType> getWorldTypeModifier() {
		return worldTypes;
	}

	/** The type; for player info, the action and each profile's name and textures. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(type.toString());
		if (playerInfoActions.read(0) != null) text.append(' ').append(playerInfoActions.read(0));
		if (playerInfoDataLists.read(0) == null) return text.toString();
		for (PlayerInfoData data : playerInfoDataLists.read(0)) {
			text.append(' ').append(data.getProfile().getName()).append(" textures=")
					.append(data.getProfile().getProperties().get("textures").stream().map(WrappedSignedProperty::getValue).toList());
		}
		return text.toString();
	}
}
