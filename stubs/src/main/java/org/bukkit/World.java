/* Stand-in for the server API: no registry serves it. A world is known by its name only. */
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
