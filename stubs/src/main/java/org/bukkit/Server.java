/*
 * Stand-in for the game server: no registry serves it. It loads the plug-in that plugin.yml on the
 * classpath names, gives it plugins/<name>/ as data folder, keeps players in memory, routes commands
 * and events to the plug-in, and reads console lines:
 *   join <player>, quit <player>, perm <player> <node>, world <player> <world>, look <player>,
 *   <player>: <command line>, stop, or else a console command.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** The console lines about players, with the number of words each takes. */
	private static final Map<String, Integer> PLAYER_LINES = Map.of("join", 2, "quit", 2, "perm", 3, "world", 3, "look", 2);

	private final PrintStream out;
	private final File folder;
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console;
	/** Every player who has joined, by lower-case name; a player who quits keeps his state here. */
	private final Map<String, Player> players = new HashMap<>();
	private final Set<Player> online = new HashSet<>();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public Server(PrintStream out, File folder) {
		this.out = out;
		this.folder = folder;
		console = new CommandSender(out);
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out, new File("."));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!server.run(line)) {
				return;
			}
		}
		server.run("stop");
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase(Locale.ROOT));
		return online.contains(player) ? player : null;
	}

	/** Reads plugin.yml, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	/** Handles one console line; false once the server has stopped. */
	public boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		String verb = words[0].toLowerCase(Locale.ROOT);
		if (verb.equals("stop")) {
			plugin.onDisable();
			return false;
		}
		boolean playerCommand = verb.endsWith(":");
		if (!playerCommand && PLAYER_LINES.getOrDefault(verb, 0) != words.length) {
			dispatch(console, line);
			return true;
		}
		String name = playerCommand ? words[0].substring(0, words[0].length() - 1) : words[1];
		if (verb.equals("join")) {
			Player player = players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new Player(name, out));
			online.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return true;
		}
		Player player = getPlayer(name);
		if (player == null) {
			out.println("No player online named " + name);
		} else if (playerCommand) {
			dispatch(player, line.substring(line.indexOf(':') + 1));
		} else if (verb.equals("quit")) {
			online.remove(player);
		} else if (verb.equals("perm")) {
			player.addPermission(words[2]);
		} else if (verb.equals("world")) {
			player.setWorld(new World(words[2]));
			pluginManager.callEvent(new PlayerChangedWorldEvent(player));
		} else {
			StringBuilder effects = new StringBuilder();
			for (PotionEffect effect : player.getActivePotionEffects()) {
				effects.append(' ').append(effect.getType()).append(' ').append(effect.getAmplifier());
			}
			out.println(player.getName() + ": world " + player.getWorld().getName() + ", walk speed " + player.getWalkSpeed() + ", effects:" + (effects.length() == 0 ? " none" : effects));
		}
		return true;
	}

	/** Runs a command line for the sender; when the plug-in returns false, sends the command's usage. */
	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(words[0])) {
				if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(String.valueOf(command.getValue().get("usage")).replace("<command>", words[0]));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}
}
