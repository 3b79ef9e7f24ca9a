/*
 * Builds and drives a 27-slot chest menu whose content comes from config values read once, when
 * the listener is constructed. The top and bottom rows hold border panes and the middle row holds
 * nine configured items, each with one lore line. On join, a configured opener item is placed in a
 * fixed player slot. Interacting while holding a matching item opens the menu. A click inside the
 * menu is matched by item type to one of nine console commands, which then runs before the menu
 * closes. The lore lists are shared by all players, so removeLore clears them before each rebuild.
 */
package me.MimeDor;

import java.util.ArrayList;

import me.MimeDor.Config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Menu implements Listener{
	//Lores
	public ArrayList<String> lore = new ArrayList<String>();
	/**
	 * The nine lists lore through lore8 carry the lore for slots 1 to 9. addMenu adds one line to
	 * each list, and removeLore empties them first; without that step, lines would pile up on
	 * every opening.
	 */
	public ArrayList<String> lore1 = new ArrayList<String>();
	public ArrayList<String> lore2 = new ArrayList<String>();
	public ArrayList<String> lore3 = new ArrayList<String>();
	public ArrayList<String> lore4 = new ArrayList<String>();
	public ArrayList<String> lore5 = new ArrayList<String>();
	public ArrayList<String> lore6 = new ArrayList<String>();
	public ArrayList<String> lore7 = new ArrayList<String>();
	public ArrayList<String> lore8 = new ArrayList<String>();
	
	//feld title
	String Title = Config.getConfig().getString("menu.title");
	/**
	 * Used as the data value of the stained glass pane, so it selects the pane's colour variant.
	 */
	int Border     = Config.getConfig().getInt("menu.material.border");
	String ItemMenuName = Config.getConfig().getString("menu.menu.title");
	/**
	 * Material.getMaterial needs the exact enum name, e.g. "COMPASS"; an unknown name yields null,
	 * and then the handlers below do nothing.
	 */
	Material ItemMenu   = Material.getMaterial(Config.getConfig().getString("menu.material.item"));	
	/**
	 * Index in the player's inventory where onPlayerJoin puts the opener item.
	 */
	int Slot = Config.getConfig().getInt("menu.material.slot");
		
	//feld materials
	Material MATERIAL_1 = Material.getMaterial(Config.getConfig().getString("menu.material.slot1"));
	/**
	 * onInvClick compares only these types. If two slots share a material, a click on either one
	 * runs the command of the lower-numbered slot.
	 */
	Material MATERIAL_2 = Material.getMaterial(Config.getConfig().getString("menu.material.slot2"));
	Material MATERIAL_3 = Material.getMaterial(Config.getConfig().getString("menu.material.slot3"));
	Material MATERIAL_4 = Material.getMaterial(Config.getConfig().getString("menu.material.slot4"));
	Material MATERIAL_5 = Material.getMaterial(Config.getConfig().getString("menu.material.slot5"));
    Material MATERIAL_6 = Material.getMaterial(Config.getConfig().getString("menu.material.slot6"));
    Material MATERIAL_7 = Material.getMaterial(Config.getConfig().getString("menu.material.slot7"));
   	Material MATERIAL_8 = Material.getMaterial(Config.getConfig().getString("menu.material.slot8"));
    Material MATERIAL_9 = Material.getMaterial(Config.getConfig().getString("menu.material.slot9"));
	
	//feld names
	String NAME_1 = Config.getConfig().getString("menu.names.slot1");
	/**
	 * Display names for the nine middle-row items, in slot order.
	 */
	String NAME_2 = Config.getConfig().getString("menu.names.slot2");
	String NAME_3 = Config.getConfig().getString("menu.names.slot3");
	String NAME_4 = Config.getConfig().getString("menu.names.slot4");
	String NAME_5 = Config.getConfig().getString("menu.names.slot5");
	String NAME_6 = Config.getConfig().getString("menu.names.slot6");
	String NAME_7 = Config.getConfig().getString("menu.names.slot7");
	String NAME_8 = Config.getConfig().getString("menu.names.slot8");
	String NAME_9 = Config.getConfig().getString("menu.names.slot9");
	
	//Lore
	String LORE_1 = Config.getConfig().getString("menu.lore.slot1");
	/**
	 * Each value becomes the single lore line of its slot's item.
	 */
	String LORE_2 = Config.getConfig().getString("menu.lore.slot2");
	String LORE_3 = Config.getConfig().getString("menu.lore.slot3");
	String LORE_4 = Config.getConfig().getString("menu.lore.slot4");
	String LORE_5 = Config.getConfig().getString("menu.lore.slot5");
	String LORE_6 = Config.getConfig().getString("menu.lore.slot6");
	String LORE_7 = Config.getConfig().getString("menu.lore.slot7");
	String LORE_8 = Config.getConfig().getString("menu.lore.slot8");
	String LORE_9 = Config.getConfig().getString("menu.lore.slot9");
	
	//Commands
	String COMMAND_1 = Config.getConfig().getString("menu.command.slot1");
	/**
	 * Each command is dispatched as the console, so it runs with console rights and not with the
	 * clicking player's rights.
	 */
	String COMMAND_2 = Config.getConfig().getString("menu.command.slot2");
	String COMMAND_3 = Config.getConfig().getString("menu.command.slot3");
	String COMMAND_4 = Config.getConfig().getString("menu.command.slot4");
	String COMMAND_5 = Config.getConfig().getString("menu.command.slot5");
	String COMMAND_6 = Config.getConfig().getString("menu.command.slot6");
	String COMMAND_7 = Config.getConfig().getString("menu.command.slot7");
	String COMMAND_8 = Config.getConfig().getString("menu.command.slot8");
	String COMMAND_9 = Config.getConfig().getString("menu.command.slot9");
		
	//addMenu
	public void addMenu(Player p){
		// A null holder together with this exact title is how onInvClick tells the menu apart from
		// other inventories.
		Inventory inv = Bukkit.createInventory(null, 27, Title);
		// Emptying the shared lists first leaves each list with exactly one line after the adds
		// below.
		removeLore();
		
		ItemStack stack1 = new ItemStack(MATERIAL_1);
		ItemStack stack2 = new ItemStack(MATERIAL_2);
		ItemStack stack3 = new ItemStack(MATERIAL_3);
		ItemStack stack4 = new ItemStack(MATERIAL_4);
		ItemStack stack5 = new ItemStack(MATERIAL_5);
		ItemStack stack6 = new ItemStack(MATERIAL_6);
		ItemStack stack7 = new ItemStack(MATERIAL_7);
		ItemStack stack8 = new ItemStack(MATERIAL_8);
		ItemStack stack9 = new ItemStack(MATERIAL_9);
		
		
		// onInvClick builds the same pane, so its isSimilar check matches these border slots.
		ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)Border);
		ItemMeta borderMeta = border.getItemMeta();
		borderMeta.setDisplayName("");
		border.setItemMeta(borderMeta);
		
		ItemMeta stack1Meta = stack1.getItemMeta();
		ItemMeta stack2Meta = stack2.getItemMeta();
		ItemMeta stack3Meta = stack3.getItemMeta();
		ItemMeta stack4Meta = stack4.getItemMeta();
		ItemMeta stack5Meta = stack5.getItemMeta();
		ItemMeta stack6Meta = stack6.getItemMeta();
		ItemMeta stack7Meta = stack7.getItemMeta();
		ItemMeta stack8Meta = stack8.getItemMeta();
		ItemMeta stack9Meta = stack9.getItemMeta();
		
		stack1Meta.setDisplayName(NAME_1);
		stack2Meta.setDisplayName(NAME_2);
		stack3Meta.setDisplayName(NAME_3);
		stack4Meta.setDisplayName(NAME_4);
		stack5Meta.setDisplayName(NAME_5);
		stack6Meta.setDisplayName(NAME_6);
		stack7Meta.setDisplayName(NAME_7);
		stack8Meta.setDisplayName(NAME_8);
		stack9Meta.setDisplayName(NAME_9);
		
		lore.add(LORE_1);
		lore1.add(LORE_2);
		lore2.add(LORE_3);
		lore3.add(LORE_4);
		lore4.add(LORE_5);
		lore5.add(LORE_6);
		lore6.add(LORE_7);
		lore7.add(LORE_8);
		lore8.add(LORE_9);
		
		stack1Meta.setLore(lore);
		stack2Meta.setLore(lore1);
		stack3Meta.setLore(lore2);
		stack4Meta.setLore(lore3);
		stack5Meta.setLore(lore4);
		stack6Meta.setLore(lore5);
		stack7Meta.setLore(lore6);
		stack8Meta.setLore(lore7);
		stack9Meta.setLore(lore8);
				
		stack1.setItemMeta(stack1Meta);
		stack2.setItemMeta(stack2Meta);
		stack3.setItemMeta(stack3Meta);
		stack4.setItemMeta(stack4Meta);
		stack5.setItemMeta(stack5Meta);
		stack6.setItemMeta(stack6Meta);
		stack7.setItemMeta(stack7Meta);
		stack8.setItemMeta(stack8Meta);
		stack9.setItemMeta(stack9Meta);
		
		
		// Slots 0 to 8 are the top border, 9 to 17 hold items 1 to 9 in order, and 18 to 26 are
		// the bottom border.
		inv.setItem(0, border);
		inv.setItem(1, border);
		inv.setItem(2, border);
		inv.setItem(3, border);
		inv.setItem(4, border);
		inv.setItem(5, border);
		inv.setItem(6, border);
		inv.setItem(7, border);
		inv.setItem(8, border);
		inv.setItem(9, stack1);
		inv.setItem(10, stack2);
		inv.setItem(11, stack3);
		inv.setItem(12, stack4);
		inv.setItem(13, stack5);
		inv.setItem(14, stack6);
		inv.setItem(15, stack7);
		inv.setItem(16, stack8);
		inv.setItem(17, stack9);
		inv.setItem(18, border);
		inv.setItem(19, border);
		inv.setItem(20, border);
		inv.setItem(21, border);
		inv.setItem(22, border);
		inv.setItem(23, border);
		inv.setItem(24, border);
		inv.setItem(25, border);
		inv.setItem(26, border);
		
		p.openInventory(inv);
	}
	
	   @EventHandler
	public void onOpen(PlayerInteractEvent e){
		// An unknown material name in the config leaves ItemMenu null, and every handler then
		// returns at once.
		if(ItemMenu == null){
			return;
		}
		// The reference item is rebuilt on each event. isSimilar compares type and meta, including
		// the display name, but ignores the stack size, so a stack of several opener items still
		// opens the menu.
		ItemStack Item = new ItemStack(ItemMenu);
		ItemMeta ItemMeta1 = Item.getItemMeta();
		ItemMeta1.setDisplayName(ItemMenuName);
		Item.setItemMeta(ItemMeta1);
		
		Player p = e.getPlayer();
		
		if(p.getItemInHand().isSimilar(Item)){
			addMenu(p);
		}
	
	}
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		if(ItemMenu == null){
			return;
		}
		ItemStack Item = new ItemStack(ItemMenu);
		ItemMeta ItemMeta1 = Item.getItemMeta();
		ItemMeta1.setDisplayName(ItemMenuName);
		Item.setItemMeta(ItemMeta1);
		
		// Same construction as the border in addMenu, so isSimilar below recognises border panes.
		ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)Border);
		ItemMeta borderMeta = border.getItemMeta();
		borderMeta.setDisplayName("");
		border.setItemMeta(borderMeta);
		
		// clicks outside the inventory have no item
		if(e.getCurrentItem() == null){
			return;
		}
		
		// only clicks inside the menu itself select an entry
		Inventory top = e.getView().getTopInventory();
		// Any inventory with no holder and the same title passes this check as well. Inventories
		// owned by a block or a player are skipped.
		if(top == null || top.getHolder() != null || !e.getView().getTitle().equals(Title)){
			return;
		}
		// Raw slots 0 to 26 belong to the menu. Clicks in the player's own inventory below it have
		// raw slots from 27 upward and are ignored.
		if(e.getRawSlot() < 0 || e.getRawSlot() >= top.getSize()){
			return;
		}
		
		//clicks
		if(e.getCurrentItem().getType() == MATERIAL_1){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_1);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_2){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_2);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_3){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_3);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_4){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_4);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_5){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_5);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_6){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_6);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_7){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_7);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_8){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_8);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		if(e.getCurrentItem().getType() == MATERIAL_9){
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), COMMAND_9);
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			removeLore();
			return;
		}
		// A border click is only cancelled, so the menu stays open.
		if(e.getCurrentItem().isSimilar(border)){
			e.setCancelled(true);
			removeLore();
			return;
		}
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		if(ItemMenu == null){
			return;
		}
		ItemStack Item = new ItemStack(ItemMenu);
		ItemMeta ItemMeta1 = Item.getItemMeta();
		ItemMeta1.setDisplayName(ItemMenuName);
		Item.setItemMeta(ItemMeta1);
		
		Player p = e.getPlayer();
		
		// Overwrites whatever the player already has in that slot on every join.
		p.getInventory().setItem(Slot, Item);
	}
	
	//removeLore
	public void removeLore(){
		// Empties all nine lore lists shared by every menu opening.
		lore.clear();
		lore1.clear();
		lore2.clear();
		lore3.clear();
		lore4.clear();
		lore5.clear();
		lore6.clear();
		lore7.clear();
		lore8.clear();
	}	
}
