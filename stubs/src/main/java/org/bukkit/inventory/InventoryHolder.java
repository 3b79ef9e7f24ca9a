// Stand-in for the Bukkit API: what owns an inventory, such as a player.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
