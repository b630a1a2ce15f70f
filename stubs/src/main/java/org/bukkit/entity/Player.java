/*
 * Stand-in for the server API: no registry serves it. A player keeps his world, walk speed,
 * potion effects and granted permissions in memory, and reads messages as "[<name>] <text>".
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private World world = new World("world");
	private float walkSpeed = 0.2f;

	public Player(String name, PrintStream out) {
		super(out);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name.toLowerCase(Locale.ROOT));
	}

	public void addPermission(String name) {
		permissions.add(name.toLowerCase(Locale.ROOT));
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is not between -1 and 1");
		}
		walkSpeed = value;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	/** As in the game, a weaker effect does not replace a stronger one of the same type. */
	public void addPotionEffect(PotionEffect effect) {
		effects.merge(effect.getType(), effect, (held, added) -> added.getAmplifier() >= held.getAmplifier() ? added : held);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
}
