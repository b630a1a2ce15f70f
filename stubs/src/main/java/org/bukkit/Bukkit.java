/* Stand-in for the server API: no registry serves it. Holds the running stand-in server. */
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
