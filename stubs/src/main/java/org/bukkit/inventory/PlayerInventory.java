// Stand-in for the Bukkit server: a player's armour slots; each piece put on is printed.
package org.bukkit.inventory;

import java.io.PrintStream;

public class PlayerInventory {
	private final String owner;
	private final PrintStream out;

	public PlayerInventory(String owner, PrintStream out) {
		this.owner = owner;
		this.out = out;
	}

	public void setHelmet(ItemStack item) {
		wear("helmet", item);
	}

	public void setChestplate(ItemStack item) {
		wear("chestplate", item);
	}

	public void setLeggings(ItemStack item) {
		wear("leggings", item);
	}

	public void setBoots(ItemStack item) {
		wear("boots", item);
	}

	/**
	 * Only printed; Bukkit stores the item.
	 */
	private void wear(String slot, ItemStack item) {
		out.println(owner + " wears " + slot + ": " + item);
	}
}
