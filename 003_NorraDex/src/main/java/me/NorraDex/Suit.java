/*
 * Registers a plugin that, on a suit-style command, replaces a named online player's four armour
 * slots with a chosen armour type and reports back to the sender. Two command families share one
 * handler: the plain form gives unenchanted pieces, while the god form gives the same pieces
 * loaded with protection enchantments at level 127. Both paths check the argument count, then that
 * the player is online, then the armour type, and answer the sender at whichever check fails.
 * Enable and disable only log the plugin's name.
 */
package me.NorraDex;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Suit extends JavaPlugin {
	/**
	 * onEnable and onDisable write their status lines through this logger, looked up by the name
	 * "Minecraft".
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	@Override
	public void onDisable() {
		// The name is read from the plugin's description, so the log line follows whatever name is
		// declared there.
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been disabled");

	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " has been enabled");

	}

	/**
	 * Dispatch goes by the label the sender typed, not by cmd's name, so only the literal labels
	 * tested below trigger an action; the two label sets share no entry, so at most one block runs
	 * per call.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		ItemStack helmet;
		ItemStack chestplate;
		ItemStack leggings;
		ItemStack boots;
		if (commandLabel.equalsIgnoreCase("suit")
				|| commandLabel.equalsIgnoreCase("s")) {
			// Exactly two arguments are needed, player then type; "/suit Steve" and "/suit Steve
			// iron extra" both get the usage line.
			if (args.length == 2) {

					// The online check runs before fetching the live Player, so a name that is not
					// online gets a message instead of reaching the armour code.
					if (this.getServer().getOfflinePlayer(args[0])
							.isOnline()) {
						Player target = this.getServer().getPlayer(args[0]);

						// Only these four types are accepted, in any letter case; "Iron" passes,
						// while "chain" falls to the else branch.
						if (args[1].equalsIgnoreCase("leather")
								|| args[1].equalsIgnoreCase("gold")
								|| args[1].equalsIgnoreCase("iron")
								|| args[1].equalsIgnoreCase("diamond")) {

							// Material names are built from the armour type, e.g. IRON_HELMET
							String armourType = args[1].toUpperCase();
							// Example: "diamond" becomes DIAMOND, so this looks up DIAMOND_HELMET.
							Material helmetType = Material.getMaterial(armourType + "_HELMET");
							Material chestplateType = Material.getMaterial(armourType + "_CHESTPLATE");
							Material leggingsType = Material.getMaterial(armourType + "_LEGGINGS");
							Material bootsType = Material.getMaterial(armourType + "_BOOTS");
							// Each set call overwrites whatever sat in that slot, so the player's
							// previous piece is replaced, not handed back.
							helmet = new ItemStack(helmetType, 1);
							target.getInventory().setHelmet(helmet);
							
							chestplate = new ItemStack(chestplateType, 1);
							target.getInventory().setChestplate(chestplate);

							leggings = new ItemStack(leggingsType, 1);
							target.getInventory().setLeggings(leggings);

							boots = new ItemStack(bootsType, 1);
							target.getInventory().setBoots(boots);

							// args[1] is echoed as typed, so "/suit Steve IRON" reports "IRON
							// Armour" even though the type was matched case-insensitively.
							sender.sendMessage(target.getDisplayName()
									+ " has been given " + args[1] + " Armour");

						} else {
							sender.sendMessage(ChatColor.YELLOW + "Use a valid armour type:"
											+ ChatColor.RESET + " Leather, Gold, Iron or Diamond");
						}
					} else {
						sender.sendMessage("Please enter an online player");
					}

			} else {
			sender.sendMessage(ChatColor.YELLOW + "Usage:" + ChatColor.RESET + " /suit <player> <type>");
			}
		}
		// A separate if rather than else-if; only one block can match, because these labels never
		// equal those above.
		if (commandLabel.equalsIgnoreCase("godsuit")
				|| commandLabel.equalsIgnoreCase("gsuit")
				|| commandLabel.equalsIgnoreCase("gs")) {

			if (args.length == 2) {

					if (this.getServer().getOfflinePlayer(args[0])
							.isOnline()) {
						Player target = this.getServer().getPlayer(args[0]);

						if (args[1].equalsIgnoreCase("leather")
								|| args[1].equalsIgnoreCase("gold")
								|| args[1].equalsIgnoreCase("iron")
								|| args[1].equalsIgnoreCase("diamond")) {

							String armourType = args[1].toUpperCase();
							Material helmetType = Material.getMaterial(armourType + "_HELMET");
							Material chestplateType = Material.getMaterial(armourType + "_CHESTPLATE");
							Material leggingsType = Material.getMaterial(armourType + "_LEGGINGS");
							Material bootsType = Material.getMaterial(armourType + "_BOOTS");
							helmet = new ItemStack(helmetType, 1);
							// addUnsafeEnchantment skips Bukkit's level and item checks, which is
							// what lets level Byte.MAX_VALUE (127) go on far above the normal
							// maximum.
							helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, Byte.MAX_VALUE);
							helmet.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, Byte.MAX_VALUE);
							helmet.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, Byte.MAX_VALUE);
							helmet.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, Byte.MAX_VALUE);
							// Breathing and underwater mining go on the helmet only; chestplate
							// and leggings get the four shared protections plus thorns.
							helmet.addUnsafeEnchantment(Enchantment.OXYGEN, Byte.MAX_VALUE);
							helmet.addUnsafeEnchantment(Enchantment.WATER_WORKER, Byte.MAX_VALUE);
							helmet.addUnsafeEnchantment(Enchantment.THORNS, Byte.MAX_VALUE);
							target.getInventory().setHelmet(helmet);
							
							chestplate = new ItemStack(chestplateType, 1);
							chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, Byte.MAX_VALUE);
							chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, Byte.MAX_VALUE);
							chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, Byte.MAX_VALUE);
							chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, Byte.MAX_VALUE);
							chestplate.addUnsafeEnchantment(Enchantment.THORNS, Byte.MAX_VALUE);
							target.getInventory().setChestplate(chestplate);

							leggings = new ItemStack(leggingsType, 1);
							leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, Byte.MAX_VALUE);
							leggings.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, Byte.MAX_VALUE);
							leggings.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, Byte.MAX_VALUE);
							leggings.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, Byte.MAX_VALUE);
							leggings.addUnsafeEnchantment(Enchantment.THORNS, Byte.MAX_VALUE);
							target.getInventory().setLeggings(leggings);

							boots = new ItemStack(bootsType, 1);
							boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, Byte.MAX_VALUE);
							boots.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, Byte.MAX_VALUE);
							boots.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, Byte.MAX_VALUE);
							boots.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, Byte.MAX_VALUE);
							// Fall protection is added to the boots alone, giving them six
							// enchantments.
							boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, Byte.MAX_VALUE);
							boots.addUnsafeEnchantment(Enchantment.THORNS, Byte.MAX_VALUE);
							target.getInventory().setBoots(boots);

							sender.sendMessage(target.getDisplayName()
									+ " has been given God-like " + args[1]
									+ " Armour");

						} else {
							sender.sendMessage(ChatColor.YELLOW + "Use a valid armour type:"
									+ ChatColor.RESET + " Leather, Gold, Iron or Diamond");
						}
					} else {
						sender.sendMessage("Please enter an online player");
					}

			} else {
				// The usage names /godsuit even when the sender typed /gs or /gsuit.
				sender.sendMessage(ChatColor.YELLOW + "Usage:" + ChatColor.RESET + " /godsuit <player> <type>");
			}
		}
		// Every branch answers the sender itself, so Bukkit shows no usage text after it.
		return true;
	}

}
