/* Stand-in for the server API: no registry serves it. The effect types the plug-in uses. */
package org.bukkit.potion;

public enum PotionEffectType {
	JUMP
}
