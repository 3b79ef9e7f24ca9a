// Stand-in for the Bukkit API: a player of the stand-in server; what it is sent or shown is printed with its name.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender, InventoryHolder {
	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final Inventory inventory = new Inventory(this, 36, "Inventory");
	private int heldItemSlot;
	private InventoryView openInventory;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** The item in the held hotbar slot; AIR when the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldItemSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	/** The inventory this player has open, or null when none is. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public InventoryView openInventory(Inventory top) {
		openInventory = new InventoryView(top, inventory, this);
		out.println(name + " opened '" + top.getTitle() + "':" + top);
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
		out.println(name + " closed the inventory");
	}
}
