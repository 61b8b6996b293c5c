// Stand-in for Bukkit's Player: an online player of the stand-in server (stubs/, see README).
package org.bukkit.entity;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender {

	private final Server server;
	private final WrappedGameProfile profile;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private String displayName;
	private boolean op;

	public Player(Server server, String name) {
		super(name);
		this.server = server;
		profile = server.getSessionService().fillProfileProperties(new WrappedGameProfile(getUniqueId(), name), true);
		location = new Location(server.getWorld("world"), 0.5, 64, 0.5);
		displayName = name;
	}

	public Server getServer() {
		return server;
	}

	public WrappedGameProfile getProfile() {
		return profile;
	}

	public void sendMessage(String message) {
		server.out.println("to " + getName() + ": " + message);
	}

	public boolean hasPermission(String permission) {
		// Any permission is granted to an op and none to others; Bukkit also honours permission
		// defaults and attachments.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return getName();
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public boolean isInsideVehicle() {
		return false;
	}

	public void leaveVehicle() {
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		// Only records the player; no packet removes them from this player's list, unlike Bukkit's
		// hidePlayer.
		hidden.add(player);
	}

	/** Sends this player the player-list packet that adds the other one, as a Minecraft server does. */
	public void showPlayer(Player player) {
		// The packet goes out even if the player was never hidden; Bukkit's showPlayer does
		// nothing for a player already shown.
		hidden.remove(player);
		ProtocolManager manager = ProtocolLibrary.getProtocolManager();
		PacketContainer packet = manager.createPacket(PacketType.Play.Server.PLAYER_INFO);
		packet.getPlayerInfoAction().write(0, EnumWrappers.PlayerInfoAction.ADD_PLAYER);
		packet.getPlayerInfoDataLists().write(0, List.of(new PlayerInfoData(player.getProfile(), 0,
				EnumWrappers.NativeGameMode.fromBukkit(player.getGameMode()), WrappedChatComponent.fromText(player.getPlayerListName()))));
		try {
			manager.sendServerPacket(this, packet);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
