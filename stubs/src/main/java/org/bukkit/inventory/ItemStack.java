// Stand-in for the Bukkit server: an item of one material, with its enchantments and their levels.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	/**
	 * Amount ignored here; Bukkit keeps it.
	 */
	public ItemStack(Material type, int amount) {
		this.type = type;
	}

	// Unsafe: any level on any item, no limits checked.
	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	@Override
	public String toString() {
		return enchantments.isEmpty() ? type.name() : type + " " + enchantments;
	}
}
