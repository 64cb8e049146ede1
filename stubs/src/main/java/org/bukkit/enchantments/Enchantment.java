// Stand-in for the Bukkit server: the enchantments Suit puts on armour.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_EXPLOSIONS, PROTECTION_FIRE, PROTECTION_PROJECTILE,
	PROTECTION_FALL, OXYGEN, WATER_WORKER, THORNS
}
