// Stand-in for the Bukkit server: the armour materials, looked up by name.
package org.bukkit;

public enum Material {
	LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
	GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
	IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

	// The material of that exact name, or null when there is none.
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name))
				return material;
		}
		return null;
	}
}
