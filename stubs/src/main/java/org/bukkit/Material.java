// Stand-in for the Bukkit API: item and block types as named before 1.13, a short list of common ones.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, GLASS, CHEST, TNT, BED, STAINED_GLASS_PANE, BEACON, COMPASS, WATCH, BOOK, PAPER,
	DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, APPLE, BREAD, ARROW, BOW, DIAMOND_SWORD, ENDER_PEARL, NETHER_STAR;

	/** The constant of exactly this name; null for an unknown, empty or null name. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
