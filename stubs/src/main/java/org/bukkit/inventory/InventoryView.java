// Stand-in for the Bukkit API: an open window, its top inventory over the player's own.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class InventoryView {
	private final Inventory top;
	private final Inventory bottom;
	private final Player player;

	public InventoryView(Inventory top, Inventory bottom, Player player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Player getPlayer() {
		return player;
	}

	public String getTitle() {
		return top.getTitle();
	}

	/**
	 * Raw slots number the top inventory from 0, then the player's own after it. Null outside the
	 * window, AIR for an empty slot.
	 */
	public ItemStack getItem(int rawSlot) {
		int topSize = top.getSize();
		if (rawSlot < 0 || rawSlot >= topSize + bottom.getSize()) {
			return null;
		}
		ItemStack item = rawSlot < topSize ? top.getItem(rawSlot) : bottom.getItem(rawSlot - topSize);
		return item != null ? item : new ItemStack(Material.AIR);
	}
}
