/*
 * Stand-in for the server API: no registry serves it. As itself it is the console, which holds
 * every permission and reads messages on lines of their own, colour codes removed.
 */
package org.bukkit.command;

import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class CommandSender {
	private final PrintStream out;

	public CommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message.replaceAll("\u00A7.", ""));
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
