/* Stand-in for the server API: no registry serves it. A class whose @EventHandler methods receive events. */
package org.bukkit.event;

public interface Listener {
}
