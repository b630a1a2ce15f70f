/*
 * Grants players faster walking and stronger jumping at three levels each, through /Speed and
 * /Jump, and takes them away again through /Boostsremove, with /Boosts showing help and
 * /Boostsreload rereading the config. One class serves as both the plugin and its event listener:
 * onEnable registers it so that joining a server and changing world can strip boosts, and
 * onCommand dispatches every command by name. The only shared state is the plugin config, read
 * again through getConfig() for every message, so a reload changes all later text and checks at
 * once. In-game senders need a base permission, a per-level node, and a per-level ".other" node to
 * target someone else, while console branches skip these checks but must name an online player.
 * Per-world nodes of the form Boosts.world.<world> are consulted alongside a Perm-world setting.
 */
package me.obmevex.Boosts2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Acts as both the plugin entry point and the listener for join and world-change events; it has no
 * fields, so every prefix, message and setting is looked up in the live config each time it is
 * used.
 */
public class Main extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		// Copy defaults and save config
		getConfig().options().copyDefaults(true);
		// Writes the merged config to the plugin data folder, so a first start produces a
		// config.yml that holds every default key the message lookups below depend on.
		saveConfig();
		// Registers this same object as the listener; without this call onPlayerJoin and
		// onWorldChange would never run.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		if (getConfig().getString("Silent-loading") == "false") {
			// Each log line wraps the configured Prefix in square brackets; if the key were
			// absent, getString would return null and the line would print the word null.
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Loaded Succesfully");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Use /Boosts to get all commands");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] You can use /Jump and /Speed in console to players");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] If you have ideas for the plugin, contact me");
		} else if (((getConfig().getString("Silent-loading") == "false") | (getConfig().getString("Silent-loading") == "true")) != true) {
			// This branch logs the load notice together with a reminder of the two values
			// Silent-loading accepts.
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Loaded Succesfully");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Silent-loading must be true or false");
		}
	}
	
	@Override
	public void onDisable() {
		// Shutdown logging mirrors onEnable, with the same Silent-loading comparisons and the same
		// bracketed Prefix.
		if (getConfig().getString("Silent-loading") == "false") {
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Unloaded Succesfully");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Thank you for using my plugin :)");
		} else if (((getConfig().getString("Silent-loading") == "false") | (getConfig().getString("Silent-loading") == "true")) != true) {
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Unloaded Succesfully");
			Bukkit.getServer().getLogger().info("[" + getConfig().getString("Prefix") + "] Silent-loading must be true or false");
			
		}
	// Extra save method
	getConfig().options().copyDefaults(true);
	// After a reloadConfig the config object is a fresh one whose copyDefaults option is off
	// again, so setting it here before saving makes sure default keys are still written to
	// config.yml on shutdown.
	saveConfig();
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) { // to be sure that player has their normal jump and normal speed when joins.
		Player p = e.getPlayer();
		// 0.2f is the server's default walk speed, so this undoes any level set by /Speed and a
		// boost from an earlier session does not carry over into this one.
		p.setWalkSpeed(0.2f);
		// Jump effects from /Jump are given an Integer.MAX_VALUE tick duration and would otherwise
		// last indefinitely; only the JUMP type is removed, so any other potion effects stay.
		p.removePotionEffect(PotionEffectType.JUMP);
	}
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent event) { // again, for player changing world, we need to remove extra boosts if player changes world with world perms to true, but player dosent have permission.
		Player p = event.getPlayer();
		// The event fires after the move has happened, so getWorld() returns the destination and
		// the permission checked is the one for the world the player arrived in.
		String playerWorld = event.getPlayer().getWorld().getName();
		// Builds the per-world node from the world name, e.g. a world named world_nether gives
		// Boosts.world.world_nether.
		String permWorldName = "Boosts.world."+ playerWorld;
		if (getConfig().getString("Perm-world") == "true") { // Perm-world MUST BE TRUE OR FALSE
			// Only a speed above the 0.2f default or a jump effect counts as a boost, so a player
			// with neither is left alone.
			if ((p.getWalkSpeed() > 0.2f) || (p.hasPotionEffect(PotionEffectType.JUMP))) { // stablished a non-perm speed and we dont want that boosts everywhere
				if (p.hasPermission(permWorldName)) { // maybe, they have permissions but we are changing world. (if yes, they keep with the boosts)
					return; // dont do anything.
				}
				// Speed and jump are cleared together even if only one of them was boosted, and
				// the player is told why with the No-perm-world message.
				p.setWalkSpeed(0.2f);
				p.removePotionEffect(PotionEffectType.JUMP);
				p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-perm-world"));
			}
		} else if ((((getConfig().getString("Perm-world") == "false") | (getConfig().getString("Perm-world") == "true")) != true)){
			// These two notices go to the player who changed world, not to the console, and say
			// that the per-world check is skipped until the setting holds one of its two values.
			p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "Perm-world must be true or false");
			p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "This is disabled if the value isnt true or false");
		}
	}
	
	/**
	 * Dispatches all five commands by command name, case-insensitively. Every path sends its own
	 * reply and ends at the final return true, so Bukkit adds no usage text from plugin.yml.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Speed levels map to walk speeds 1 → 0.4f, 2 → 0.7f and 3 → 1.0f, rising from the 0.2f
		// default; 1.0f is the top of the -1 to 1 range setWalkSpeed accepts.
		if (cmd.getName().equalsIgnoreCase("Speed")) {
			// Players go through permission and world checks; any other sender, such as the
			// console or a command block, drops to the else branch, which checks no permissions
			// but needs a target name.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				String world = p.getWorld().getName();
				// Boosts.speed gates the whole command; the level and target permissions below are
				// only looked at once it passes.
				if (p.hasPermission("Boosts.speed")) {
					// When this check fails the sender gets No-perm-world and neither their own
					// speed nor anyone else's changes; the world tested is the sender's current
					// one, even when a target player is named.
					if ((getConfig().getString("Perm-world") == "true") && (p.hasPermission("Boosts.world." + world) != true)) {
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-perm-world"));
					} else {
							// One argument sets the sender's own speed; each level has its own
							// Boosts.Speed.N node, so a player can be allowed level 1 but refused
							// level 3.
							if (args.length == 1) {   //// SPEED
								if (args[0].equalsIgnoreCase("1")) {
									if (sender.hasPermission("Boosts.Speed.1")) {
										// Level 1 doubles the default walk speed: 0.2f → 0.4f.
										p.setWalkSpeed(0.4f); 
										// The reply is the Speed-changed message followed by the
										// level number in gray.
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed-changed") + ChatColor.GRAY + " 1");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}									
								} else if (args[0].equalsIgnoreCase("2")) {
									if (sender.hasPermission("Boosts.Speed.2")) {
										p.setWalkSpeed(0.7f);
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed-changed") + ChatColor.GRAY + " 2");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}
								
								} else if (args[0].equalsIgnoreCase("3")) {
									if (sender.hasPermission("Boosts.Speed.3")) {
										p.setWalkSpeed(1.0f);
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed-changed") + ChatColor.GRAY + " 3");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}
									
								} else {
									// Anything other than 1, 2 or 3, such as 4 or abc, lands here
									// and the speed is left as it was.
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
								}
							} else if (args.length == 2) {
								// Looks the target up among online players by name; getPlayer
								// returns null when none matches, and each level branch checks
								// that before using it.
								Player targetPlayer1 = p.getServer().getPlayer(args[1]);
								// The name echoed back in replies is the argument as typed, not
								// the matched player's own name.
								String targetName = args[1];
								if (args[0].equalsIgnoreCase("1")) {
										// 1 = .4f speed
									if (targetPlayer1 != null) {
										// Targeting others needs a separate .other node per level,
										// checked only after the target is found, so a missing
										// player is reported even to a sender who lacks the node.
										if (sender.hasPermission("Boosts.Speed.1.other")) {
											targetPlayer1.setWalkSpeed(.4f);
											// The sender sees the typed name, the changed-to-other
											// text and the level; the target then gets the
											// changed-by-other text with the same level number.
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 1");
											targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 1");
										} else {
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
										}
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
									}
								} else if (args[0].equalsIgnoreCase("2")) {
									// 2 = .7f speed
									if (targetPlayer1 != null) {
										if (sender.hasPermission("Boosts.Speed.2.other")) {
											targetPlayer1.setWalkSpeed(0.7f);
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 2");
											targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 2");
										} else {
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
										}
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
									}
								} else if (args[0].equalsIgnoreCase("3")) {
									// 3 = 1.0f speed
									if (targetPlayer1 != null) {
										if (sender.hasPermission("Boosts.Speed.3.other")) {
											targetPlayer1.setWalkSpeed(1.0f);
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 3");
											targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 3");
										} else {
											sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
										}
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
									}
								} else if ((args[0] == "") || (args[0] != "1") || (args[0] != "2") || (args[0] != "3")) {
									// Any first argument other than 1, 2 or 3 reaches this
									// message, and no one's speed changes.
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
								}
								
							} else if (args.length >= 3) {
								// Three or more arguments change nothing; only this message is
								// sent.
								sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
							} else if (args.length == 0) {
								// With no arguments the sender gets a usage line written into the
								// code rather than one taken from the config.
								sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "/speed (1/2/3) <player>");
							}
					}
				} else {
					// Sent when Boosts.speed is missing; the world check and argument handling are
					// never reached in that case.
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
				}
			} else { // someone executes /Speed in console
				// Console branch: no permission or Perm-world checks run, so any online player can
				// be set to any of the three levels.
				if (args.length == 2) { // How it works: args[0] = Number or amount  | args[1] = player)	
					Player targetPlayer1 = sender.getServer().getPlayer(args[1]); // targetPlayer1 = target player
					String targetName = args[1]; // targetName = target player's name
					if (args[0].equalsIgnoreCase("1")) {
						// same logic as other if else's.
						if (targetPlayer1 != null) {
							// Uses the same 0.4f as the in-game level 1, so a level means the same
							// speed whichever kind of sender issued it.
							targetPlayer1.setWalkSpeed(.4f);
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 1");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 1");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else if (args[0].equalsIgnoreCase("2")) {
						if (targetPlayer1 != null) {
							// Console level 2 matches the in-game 0.7f.
							targetPlayer1.setWalkSpeed(0.7f);
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 2");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 2");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else if (args[0].equalsIgnoreCase("3")) {

						if (targetPlayer1 != null) {
							// Console level 3 matches the in-game 1.0f.
							targetPlayer1.setWalkSpeed(1.0f);
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Speed.changed-to-other") + ChatColor.GRAY + " 3");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Speed.changed-by-other") + ChatColor.GRAY + " 3");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else if ((args[0] == "") || (args[0] != "1") || (args[0] != "2") || (args[0] != "3")) {
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
					}
				}
				// This chain runs after the two-argument block above and none of its conditions
				// match length 2, so each call still gets exactly one reply.
				if (args.length >= 3) {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
				} else if (args.length == 0) {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "/Speed (1/2/3) (player)"); // sends help
				} else if (args.length == 1) {
					// A lone level is rejected because the console has no walk speed of its own to
					// change.
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Console-player-not-specified"));
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("Jump")) {
			// Jump levels become Jump potion effects with amplifiers 1, 2 and 3 and an
			// Integer.MAX_VALUE tick duration, which in practice never runs out.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				String world = p.getWorld().getName();
				// Boosts.jump gates the whole command in the same way Boosts.speed gates /Speed.
				if (p.hasPermission("Boosts.jump")) {
					if ((getConfig().getString("Perm-world") == "true") && (p.hasPermission("Boosts.world." + world) != true)) {
						p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-perm-world"));
					} else {
						if (args.length == 1) {
							// A single argument boosts the sender's own jump, with a Boosts.Jump.N
							// node checked for the chosen level.
							if (args[0].equalsIgnoreCase("1")) {
								if (sender.hasPermission("Boosts.Jump.1")) {
									// Clearing first means the effect left afterwards is exactly
									// the requested level, whether that is higher or lower than
									// the one the player had.
									p.removePotionEffect(PotionEffectType.JUMP); // remove jump boosts
									// Potion amplifiers count from zero, so an amplifier of 1 is
									// shown in game as the second level of Jump Boost.
									p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1)); // Jump boost 1                     // Amplifier = Intensity
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump-changed") + ChatColor.GRAY + " 1");
								} else {
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
								}									
							} else if (args[0].equalsIgnoreCase("2")) {
								if (sender.hasPermission("Boosts.Jump.2")) {
									p.removePotionEffect(PotionEffectType.JUMP);
									p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2)); // Jump boost 2
									p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump-changed") + ChatColor.GRAY + " 2");
								} else {
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
								}
							
							} else if (args[0].equalsIgnoreCase("3")) {
								if (sender.hasPermission("Boosts.Jump.3")) {
									p.removePotionEffect(PotionEffectType.JUMP);
									p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3)); // Jump boost 3
									p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump-changed") + ChatColor.GRAY + " 3");
								} else {
									p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
								}
								
							} else {
								p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
							}
						}
						// This is a separate if rather than an else-if; a one-argument call was
						// already handled above and matches none of the conditions in this chain,
						// so it still gets a single reply.
						if (args.length == 2) {				// How it works: args[0] = Number or amount  | args[1] = player)
							String targetName = args[1];		// targetName = target player's name
							Player targetPlayer1 = p.getServer().getPlayer(args[1]); //targetPlayer1 = target player
							if (args[0].equalsIgnoreCase("1")) {
								if (targetPlayer1 != null) {
									// As with speed, the .other node is per level, so
									// Boosts.Jump.2.other lets a sender set others to level 2
									// without also allowing levels 1 or 3.
									if (sender.hasPermission("Boosts.Jump.1.other")) {
										// The target's current jump effect is removed before the
										// new one is added, the same replace step used for the
										// sender's own jump.
										targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
										targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 1");
										targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 1");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}
								} else {
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
								}
							} else if (args[0].equalsIgnoreCase("2")) {
								if (targetPlayer1 != null) {
									if (sender.hasPermission("Boosts.Jump.2.other")) {
										targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
										targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2));
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 2");
										targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 2");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}
								} else {
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
								}
							} else if (args[0].equalsIgnoreCase("3")) {
								if (targetPlayer1 != null) {
									if (sender.hasPermission("Boosts.Jump.3.other")) {
										targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
										targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3));
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 3");
										targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 3");
									} else {
										sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
									}
								} else {
									sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
								}
							} else {
								// An unrecognised level gets No-number-specified and no effect is
								// touched on either player.
								p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
							}
							
						} else if (args.length >= 3) {
							p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
						} else if (args.length == 0) {
							// Usage line written into the code, sent when no arguments are given.
							p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "/jump (1/2/3) <player>");
						}
					}
				} else {
					// Without Boosts.jump nothing else is checked and no effect changes.
					p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
				}
			} else { // console section
				// Console branch checks the argument count first; only exactly two arguments, a
				// level and a player name, reach the effect code, and no permission or world rules
				// apply.
				if (args.length >= 3) {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
				} else if (args.length == 0) {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + "/jump (1/2/3) (player)"); // sends help for console
				} else if (args.length == 1) {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Console-player-not-specified")); // console needs to specify a player
				} else if (args.length == 2) {		// How it works: args[0] = Number or amount  | args[1] = player)
					String targetName = args[1];		// targetName = target player's name
					// Null when the named player is not online; each level branch reports that
					// instead of applying the effect.
					Player targetPlayer1 = sender.getServer().getPlayer(args[1]);
					if (args[0].equalsIgnoreCase("1")) {
						if (targetPlayer1 != null) {
							targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
							// Same amplifier and duration as the in-game level 1, so console and
							// player results match.
							targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 1");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 1");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else if (args[0].equalsIgnoreCase("2")) {
						if (targetPlayer1 != null) {
							targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
							targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2));
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 2");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 2");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else if (args[0].equalsIgnoreCase("3")) {
						if (targetPlayer1 != null) {
							targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
							targetPlayer1.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 3));
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Jump.changed-to-other") + ChatColor.GRAY + " 3");
							targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Jump.changed-by-other") + ChatColor.GRAY + " 3");
						} else {
							sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
						}
					} else {
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-number-specified"));
					}
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("Boosts")) {
			// Help is gated by Boosts.Boosts and works for any sender, player or console, since no
			// Player cast is made in this branch.
			if (sender.hasPermission("Boosts.Boosts")) {
				reloadConfig(); // reload the config before showing the help
				// Because the config was reloaded just before, the header shows the Prefix as it
				// is on disk now rather than as it was at startup.
				sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "]" + ChatColor.GOLD + "Commands:");
				sender.sendMessage(ChatColor.YELLOW + "/Speed (1/2/3) <player>:" + ChatColor.GRAY + "    Change your speed");
				sender.sendMessage(ChatColor.YELLOW + "/Jump (1/2/3) <player>:" + ChatColor.GRAY + "    Change your jump");
				sender.sendMessage(ChatColor.YELLOW + "/Boostsreload :" + ChatColor.GRAY + "    Reload the plugin");
				sender.sendMessage(ChatColor.YELLOW + "/Boostsremove :" + ChatColor.GRAY + "    Remove your boosts");
			} else {
				sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
			}
		} else if (cmd.getName().equalsIgnoreCase("Boostsreload")) {
			// Rereads config.yml from disk; every later getConfig() call in this class, including
			// message lookups and the Perm-world comparisons, sees the new values.
			if (sender.hasPermission("Boosts.Boostsreload")) {
				reloadConfig();
				// The confirmation is built after the reload, so a changed Prefix or Reload
				// message already shows in this reply.
				sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Reload"));
			} else {
				sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
			}
		} else if (cmd.getName().equalsIgnoreCase("Boostsremove")) {
			if (sender instanceof Player) {
				// Boosts.Boostsremove alone covers both clearing one's own boosts and clearing
				// another player's; no .other node is checked for this command.
				if (sender.hasPermission("Boosts.Boostsremove")) {
					if (args.length >= 2) {
						// Two or more arguments get Too-many-arguments; the checks below test for
						// exactly 0 and 1, so nothing else happens on that call.
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
					}
					if (args.length == 0) { // executor want to remove their own boosts
						Player p = (Player) sender;
						String world = p.getWorld().getName();
						// As with /Speed and /Jump, the Perm-world rule can refuse even a
						// self-reset in a world the sender has no Boosts.world.<world> node for.
						if ((getConfig().getString("Perm-world") == "true") && (p.hasPermission("Boosts.world." + world) != true)) {
							p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-perm-world"));
						} else {
							// Resets to the 0.2f default and drops the jump effect, the same reset
							// done on join; it runs and reports success even if the player had no
							// boost.
							p.setWalkSpeed(0.2f);
							p.removePotionEffect(PotionEffectType.JUMP);
							p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Boosts-removed"));
						}
					}
					if (args.length == 1) { // Executor WANTS to remove other player's boosts
						Player p = (Player) sender;
						Player targetPlayer1 = sender.getServer().getPlayer(args[0]);
						// The world checked is the sender's, not the target's, so where the target
						// stands plays no part in the decision.
						String world = p.getWorld().getName();
						if ((getConfig().getString("Perm-world") == "true") && (p.hasPermission("Boosts.world." + world) != true)) {
							p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-perm-world"));
						} else {
							if (targetPlayer1 != null) {
								String targetName = args[0];
								// Clears both boosts on the target and then notifies both sides,
								// with removed-to-other for the sender and removed-by-other for
								// the target.
								targetPlayer1.setWalkSpeed(0.2f);
								targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
								p.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Boosts.removed-to-other"));
								targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Boosts.removed-by-other"));
							} else {
								sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
							}
						}
					}
				} else {
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.No-permission"));
				}
			} else {
				// console execution of /Boostsremove
				if (args.length >= 2) {
					// Console with two or more arguments only gets this message; the length checks
					// below match just 0 and 1.
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Too-many-arguments"));
				}
				if (args.length == 0) { // console must name a player
					sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Console-player-not-specified"));
				}
				if (args.length == 1) {
					// Console removal has no permission or world check; whichever online player
					// the name matches is reset.
					Player targetPlayer1 = sender.getServer().getPlayer(args[0]);
					if (targetPlayer1 != null) {
						String targetName = args[0];
						// Same reset as the player branch: walk speed back to 0.2f and no jump
						// effect.
						targetPlayer1.setWalkSpeed(0.2f);
						targetPlayer1.removePotionEffect(PotionEffectType.JUMP);
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + targetName + " " + getConfig().getString("Message.Boosts.removed-to-other"));
						targetPlayer1.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Boosts.removed-by-other"));
					} else {
						sender.sendMessage(ChatColor.DARK_BLUE + "[" + ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_BLUE + "] " + ChatColor.GREEN + getConfig().getString("Message.Player-dont-exists"));
					}
				}
			}
		}
		// Reached on every path; each has already sent its own reply.
		return true;
	}
}
