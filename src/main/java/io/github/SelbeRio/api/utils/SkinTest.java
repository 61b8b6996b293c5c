/*
 * Changes the skin that clients see for a player. Two persistent maps drive it: skins links a
 * player name to the name whose skin to show, and properties caches that name's textures. The
 * PLAYER_INFO listener from loadSkinTest swaps the textures in each outgoing ADD_PLAYER entry for
 * a mapped player, fetching them first if they are not cached. setSkin and reloadSkin then force
 * the player to be sent again. Other viewers get a hide and show, and the player's own client gets
 * list remove and add packets, a respawn and a position packet.
 */
package io.github.SelbeRio.api.utils;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.comphenix.protocol.wrappers.WrappedSignedProperty;
import com.google.common.collect.Lists;

import io.github.SelbeRio.api.APIPlugin;
import io.github.SelbeRio.api.datastorage.BasicConverters;
import io.github.SelbeRio.api.datastorage.ListStorage;
import io.github.SelbeRio.api.datastorage.MapStorage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class SkinTest {
	
	/**
	 * Stores a property as name:signature:value. fromString passes the parts back in the name,
	 * value, signature order the constructor takes.
	 */
	private static class PropertyConverter extends ListStorage.Converter<WrappedSignedProperty> {

		@Override
		public String toString(WrappedSignedProperty property) {
			return new StringBuilder().append(property.getName()).append(":").append(property.getSignature()).append(":").append(property.getValue()).toString();
		}

		@Override
		public WrappedSignedProperty fromString(String string) {
			String[] data = string.split(":");
			return new WrappedSignedProperty(data[0], data[2], data[1]);
		}
		
	}

	private static MapStorage<Collection<WrappedSignedProperty>> properties = new MapStorage<Collection<WrappedSignedProperty>>("cache", new BasicConverters.CollectionConverters<WrappedSignedProperty>(new PropertyConverter()), APIPlugin.instance);
	/**
	 * Keyed by player name; the value is the name whose cached textures that player shows.
	 */
	private static MapStorage<String> skins = new MapStorage<String>("skins", new BasicConverters.StringConverters(), APIPlugin.instance);
	
	private static PacketAdapter adapter;
	private static ProtocolManager manager = ProtocolLibrary.getProtocolManager();

	public static void loadSkinTest() {
		adapter = new PacketAdapter(APIPlugin.instance, PacketType.Play.Server.PLAYER_INFO) {
			@Override
			public void onPacketSending(PacketEvent event) {
				PacketContainer packet = event.getPacket();
				EnumWrappers.PlayerInfoAction action = packet.getPlayerInfoAction().read(0);

				if (action != EnumWrappers.PlayerInfoAction.ADD_PLAYER) return;

				for (PlayerInfoData data : packet.getPlayerInfoDataLists().read(0)) {
					WrappedGameProfile profile = data.getProfile();
					if (skins.containsKey(profile.getName())) {
						// The old textures are removed first, so only the chosen skin is sent for
						// this profile.
						profile.getProperties().removeAll("textures");
						if (!properties.containsKey(skins.get(profile.getName()))) {
							// The fetch runs inline while the packet is being sent, and caches the
							// result under the skin name.
							fetchSkin(skins.get(profile.getName()));
						}
						profile.getProperties().putAll("textures", properties.get(skins.get(profile.getName())));
					}
				}
			}
		};

		ProtocolLibrary.getProtocolManager().addPacketListener(adapter);
	}

	public static void disableSkinTest() {
		ProtocolLibrary.getProtocolManager().removePacketListener(adapter);
	}
	
	private static void refreshSkinFor(Player player) {
		for (Player pl : APIPlugin.server.getOnlinePlayers()) {
			if (player.equals(pl)) continue;
			// Viewers that cannot see the player are skipped, so a hidden player stays hidden.
			// Each remaining viewer gets the player sent again, which passes through the packet
			// listener.
			if (!pl.canSee(player)) continue;

			pl.hidePlayer(player);
			pl.showPlayer(player);
		}
	}
	
	private static void fetchSkin(String name) {
		fetchSkin(name, name);
	}
	/**
	 * 
	 * @param cacheName - Name to use in cache
	 * @param name - Name to get skin data from
	 */
	public static void fetchSkin(String cacheName, String name) {
		OfflinePlayer player = Bukkit.getOfflinePlayer(name);
		
		WrappedGameProfile profile;
		
		if (!player.isOnline()) {
			profile = WrappedGameProfile.fromOfflinePlayer(player);
			
			// For a player who is not online, the profile is filled through the server's session
			// service, reached by reflection. The code calls getServer on the Bukkit server, then
			// the first public method returning a MinecraftSessionService, then its
			// fillProfileProperties with true.
			Object handle = profile.getHandle();
			
			try {
				Object craftServer = APIPlugin.server.getClass().getDeclaredMethod("getServer").invoke(APIPlugin.server);
				
				Object sessionService = null;
				
				for (Method method : craftServer.getClass().getMethods()) {
					if (!method.getReturnType().getSimpleName().equalsIgnoreCase("MinecraftSessionService")) continue;
					sessionService = method.invoke(craftServer);
					break;
				}
				
				for (Method method : sessionService.getClass().getMethods()) {
					if (!method.getName().equals("fillProfileProperties")) continue;
					handle = method.invoke(sessionService, handle, true);
					break;
				}
				
				profile = WrappedGameProfile.fromHandle(handle);
			} catch (IllegalAccessException | IllegalArgumentException
					| InvocationTargetException | NoSuchMethodException
					| SecurityException e) {
				// If reflection fails, the profile from fromOfflinePlayer is kept and its textures
				// are cached as they are.
				e.printStackTrace();
			}
		} else {
			profile = WrappedGameProfile.fromPlayer(player.getPlayer());
		}
		properties.put(cacheName, profile.getProperties().get("textures"));
	}

	public static void setSkin(Player player, String name) {
		// Fetches only on a cache miss; after clearCache, the next call fetches again.
		if (!properties.containsKey(name)) fetchSkin(name);
		
		skins.put(player.getName(), name);
		
		// Also adds the textures to the profile taken from the player. The player is then sent
		// again to others first and to its own client last.
		WrappedGameProfile.fromPlayer(player).getProperties().putAll("textures", properties.get(name));
		
		refreshSkinFor(player);
		refreshSkinSelf(player);
	}

	private static void refreshSkinSelf(Player player) {
		if (player.isInsideVehicle()) {
			player.leaveVehicle();
		}

		WrappedGameProfile profile = WrappedGameProfile.fromPlayer(player);

		// Latency 0, the current game mode and the list name; the same entry goes into both the
		// remove and the add packet.
		PlayerInfoData data = new PlayerInfoData(profile, 0, EnumWrappers.NativeGameMode.fromBukkit(player.getGameMode()),
				WrappedChatComponent.fromText(player.getPlayerListName()));

		PacketContainer removePacket = manager.createPacket(PacketType.Play.Server.PLAYER_INFO);
		PacketContainer addPacket = manager.createPacket(PacketType.Play.Server.PLAYER_INFO);

		PacketContainer respawnPacket = createRespawnPacket(player);
		PacketContainer teleportPacket = getTeleportPacket(player);

		removePacket.getPlayerInfoAction().write(0, EnumWrappers.PlayerInfoAction.REMOVE_PLAYER);
		addPacket.getPlayerInfoAction().write(0, EnumWrappers.PlayerInfoAction.ADD_PLAYER);

		removePacket.getPlayerInfoDataLists().write(0, Lists.newArrayList(data));
		addPacket.getPlayerInfoDataLists().write(0, Lists.newArrayList(data));

		// Order matters: the client drops its own list entry, adds it back with the new textures,
		// then respawns and receives a position.
		sendPackets(player, removePacket, addPacket, respawnPacket, teleportPacket);

		player.updateInventory();
		// After the client-side respawn, the inventory is sent again and the player is teleported
		// to the server's stored location, replacing the position from the packet.
		player.teleport(player.getLocation());
	}

	private static void sendPackets(Player player, PacketContainer... packets) {
		try {

			for (PacketContainer packet : packets) {
				manager.sendServerPacket(player, packet);
			}

		} catch (InvocationTargetException e) {
			// If one send fails, the packets after it are not sent.
			return;
		}
	}

	private static PacketContainer getTeleportPacket(Player player) {

		Location location = player.getLocation().clone();

		PacketContainer packet = manager.createPacket(PacketType.Play.Server.POSITION);

		// writeDefaults fills every field first, so only the fields set below differ from the
		// defaults. The first three doubles become 0, 255 and 0, and the angles keep the player's
		// view.
		packet.getModifier().writeDefaults();
		packet.getDoubles().write(0, 0.0D);
		packet.getDoubles().write(1, 255.0D);
		packet.getDoubles().write(2, 0.0D);
		packet.getFloat().write(0, location.getYaw());
		packet.getFloat().write(1, location.getPitch());

		// writeSafely skips the write if the packet has no integer field at that index.
		packet.getIntegers().writeSafely(0, -1311);

		return packet;

	}

	private static PacketContainer createRespawnPacket(Player player) {

		World world = player.getWorld();
		
		PacketContainer packet = manager.createPacket(PacketType.Play.Server.RESPAWN);
		
		packet.getIntegers().write(0, world.getEnvironment().getId());
		// Bukkit's difficulty is mapped by constant name; a name that the ProtocolLib enum lacks
		// makes valueOf throw IllegalArgumentException.
		packet.getDifficulties().write(0, EnumWrappers.Difficulty.valueOf(world.getDifficulty().toString()));
		packet.getGameModes().write(0, EnumWrappers.NativeGameMode.fromBukkit(player.getGameMode()));
		packet.getWorldTypeModifier().write(0, player.getWorld().getWorldType());

		return packet;
	}

	public static void clearCache() {
		// Only the textures cache is emptied; skin assignments stay, so the listener fetches again
		// on the next ADD_PLAYER.
		properties.clear();
		properties.save();
	}
	
	public static void reloadSkin(Player player) {
		// Sends the player again using the textures already cached, without fetching.
		refreshSkinFor(player);
		refreshSkinSelf(player);
	}
	
}
