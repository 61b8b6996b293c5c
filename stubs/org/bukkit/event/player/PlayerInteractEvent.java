// Stand-in for Bukkit's PlayerInteractEvent: a right click on a block (stubs/, see README).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent {

	private final Player player;
	private final EquipmentSlot hand;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player player, EquipmentSlot hand, Block clickedBlock) {
		this.player = player;
		this.hand = hand;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() {
		return player;
	}

	public EquipmentSlot getHand() {
		return hand;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}
}
