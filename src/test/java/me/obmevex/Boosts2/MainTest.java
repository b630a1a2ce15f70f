/*
 * Drives the plug-in end to end through the server stub: a test may write a config.yml into a
 * temporary folder, then builds a Server that prints to an in-memory buffer, loads the plug-in and
 * types console lines. Each type call drains the shared buffer, so every assertion sees only what
 * was printed since the previous call, and start returns the load log itself. Saved configs are
 * compared against the plug-in's bundled config.yml. start must run before type, because type uses
 * the server it creates.
 */
package me.obmevex.Boosts2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in as the stand-in server does, types console lines into it and reads what it
 * prints.
 */
class MainTest {
	@TempDir
	File folder;
	/**
	 * Collects both logger lines, which begin with "[INFO]", and message lines; the autoflushing
	 * PrintStream built in start writes into it.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	private File configFile() {
		// Server.load gives the plug-in plugins/<name>/ as its data folder and JavaPlugin reads
		// config.yml there, so this path fits a plug-in named Boosts in plugin.yml.
		return new File(folder, "plugins/Boosts/config.yml");
	}

	private void writeConfig(String text) throws Exception {
		// The temporary folder starts empty, so the data folder has to be created before the first
		// write.
		configFile().getParentFile().mkdirs();
		Files.writeString(configFile().toPath(), text);
	}

	/** Starts the server with this config.yml on disk, if any, and types the lines. */
	private List<String> start(String config, String... lines) throws Exception {
		// With null no file is written, and the plug-in starts from its bundled defaults alone.
		if (config != null) {
			writeConfig(config);
		}
		server = new Server(new PrintStream(output, true), folder);
		server.load();
		return type(lines);
	}

	/** Types the lines and gives what was printed since the last call. */
	private List<String> type(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		// Splitting on line breaks gives one entry per println. The reset lets the next call start
		// from an empty buffer.
		List<String> printed = output.toString().lines().toList();
		output.reset();
		return printed;
	}

	private Map<String, Object> defaults() throws Exception {
		try (InputStream in = Main.class.getResourceAsStream("/config.yml")) {
			return new Yaml().load(in);
		}
	}

	private Map<String, Object> saved() throws Exception {
		return new Yaml().load(Files.readString(configFile().toPath()));
	}

	@Test
	void loadLogsAndWritesEveryDefaultUnderTheFilesOwnValues() throws Exception {
		List<String> printed = start("Prefix: Fast\n");
		// Four log lines carry the prefix taken from the file rather than the default "Boosts".
		assertEquals(4, printed.stream().filter(line -> line.startsWith("[INFO] [Fast] ")).count());
		assertEquals("[INFO] [Fast] Loaded Succesfully", printed.get(0));
		Map<String, Object> expected = defaults();
		expected.put("Prefix", "Fast");
		// Expecting the defaults with only Prefix swapped means every default key is written to
		// disk, while the file's own value is kept.
		assertEquals(expected, saved());
	}

	@Test
	void stopLogsAndSavesTheConfigAgain() throws Exception {
		start(null);
		// Once the file is deleted, it comes back only if stopping saves it again.
		configFile().delete();
		assertEquals(List.of("[INFO] [Boosts] Unloaded Succesfully", "[INFO] [Boosts] Thank you for using my plugin :)"), type("stop"));
		assertEquals(defaults(), saved());
	}

	@Test
	void joinResetsBoostsKeptFromTheLastVisit() throws Exception {
		start(null, "join Steve", "speed 3 Steve", "jump 2 Steve", "quit Steve");
		// After quit the same Player object stays in the server's map, so the rejoin gets back
		// speed 3 and jump 2. Seeing 0.2 and no effects shows that the join handler cleared them.
		assertEquals("Steve: world world, walk speed 0.2, effects: none", type("join Steve", "look Steve").get(0));
	}

	@Test
	void worldChangeResetsOnlyWithoutTheWorldsPermission() throws Exception {
		start("Perm-world: true\n", "join Steve", "join Alex", "perm Steve Boosts.world.end", "speed 3 Steve");
		// Steve holds Boosts.world.end, so speed 3 (walk speed 1.0) survives the move to end.
		// Nether has no node, so he is reset to 0.2 with a message.
		assertEquals(List.of("Steve: world end, walk speed 1.0, effects: none"), type("world Steve end", "look Steve"));
		assertEquals(List.of("[Steve] [Boosts] Boosts are not allowed in this world.", "Steve: world nether, walk speed 0.2, effects: none"), type("world Steve nether", "look Steve"));
		// Alex holds no boosts and gets no message on the same move.
		assertEquals(List.of(), type("world Alex nether"));
	}

	@Test
	void speedSetsOwnOthersAndFromTheConsole() throws Exception {
		start(null, "join Steve", "join Alex", "perm Steve Boosts.speed", "perm Steve Boosts.Speed.2", "perm Steve Boosts.Speed.1.other");
		// Levels 1, 2 and 3 give walk speeds 0.4, 0.7 and 1.0. getPlayer ignores case, and the
		// reply echoes the name as typed, "alex".
		assertEquals(List.of(
				"[Steve] [Boosts] Your speed is now 2",
				"[Steve] [Boosts] alex now has speed 1", "[Alex] [Boosts] Your speed was changed to 1",
				"Steve: world world, walk speed 0.7, effects: none", "Alex: world world, walk speed 0.4, effects: none"),
				type("Steve: /speed 2", "Steve: speed 1 alex", "look Steve", "look Alex"));
		// The console holds every permission, and its messages carry no name in brackets.
		assertEquals(List.of("[Boosts] Steve now has speed 3", "[Steve] [Boosts] Your speed was changed to 3", "Steve: world world, walk speed 1.0, effects: none"),
				type("speed 3 Steve", "look Steve"));
	}

	@Test
	void jumpReplacesTheEffectForSelfOthersAndFromTheConsole() throws Exception {
		start(null, "join Steve", "join Alex", "perm Steve Boosts.jump", "perm Steve Boosts.Jump.3", "perm Steve Boosts.Jump.1", "perm Steve Boosts.Jump.2.other");
		// Jump 1 after jump 3 leaves JUMP 1, although the stub's addPotionEffect keeps the
		// stronger effect. So the old effect is removed before the new one is added, with an
		// amplifier equal to the level.
		assertEquals(List.of(
				"[Steve] [Boosts] Your jump is now 3",
				"[Steve] [Boosts] Your jump is now 1",
				"[Steve] [Boosts] Alex now has jump 2", "[Alex] [Boosts] Your jump was changed to 2",
				"[Boosts] Alex now has jump 3", "[Alex] [Boosts] Your jump was changed to 3",
				"Steve: world world, walk speed 0.2, effects: JUMP 1", "Alex: world world, walk speed 0.2, effects: JUMP 3"),
				type("Steve: jump 3", "Steve: jump 1", "Steve: jump 2 Alex", "jump 3 Alex", "look Steve", "look Alex"));
	}

	@Test
	void boostsRereadsTheConfigAndListsTheCommands() throws Exception {
		start(null, "join Steve");
		// The file is changed after loading. Both replies use "Fast", so the boosts command
		// rereads the config before answering, whoever sends it.
		writeConfig("Prefix: Fast\n");
		assertEquals(List.of("[Fast]Commands:", "/Speed (1/2/3) <player>:    Change your speed", "/Jump (1/2/3) <player>:    Change your jump",
				"/Boostsreload :    Reload the plugin", "/Boostsremove :    Remove your boosts",
				"[Steve] [Fast] You don't have permission to do that."),
				type("boosts", "Steve: boosts"));
	}

	@Test
	void boostsreloadRereadsTheConfigFromDisk() throws Exception {
		start(null, "join Steve", "perm Steve Boosts.Boostsreload");
		// Message.Reload is a nested key that getString reaches by its dotted path.
		writeConfig("Prefix: Fast\nMessage:\n  Reload: Done\n");
		assertEquals(List.of("[Steve] [Fast] Done"), type("Steve: /Boostsreload"));
	}

	@Test
	void boostsremoveResetsTheSenderOrANamedPlayer() throws Exception {
		start(null, "join Steve", "join Alex", "perm Steve Boosts.Boostsremove", "speed 3 Steve", "jump 1 Steve", "jump 2 Alex");
		assertEquals(List.of(
				"[Steve] [Boosts] Your boosts were removed.",
				"[Steve] [Boosts] alex has no boosts now.", "[Alex] [Boosts] Your boosts were removed.",
				"Steve: world world, walk speed 0.2, effects: none", "Alex: world world, walk speed 0.2, effects: none"),
				type("Steve: boostsremove", "Steve: boostsremove alex", "look Steve", "look Alex"));
	}

	@Test
	void permissionRefusals() throws Exception {
		// Steve holds Speed.1 but not Speed.2 or Speed.1.other, and Alex holds nothing, so the
		// first three lines are refused on permission. After the move to end, for which Steve
		// holds no world node, the later lines are refused on the world instead.
		start("Perm-world: true\n", "join Steve", "join Alex", "perm Steve Boosts.speed", "perm Steve Boosts.Speed.1", "perm Steve Boosts.Boostsremove", "perm Steve Boosts.world.world");
		assertEquals(List.of(
				"[Steve] [Boosts] You don't have permission to do that.",
				"[Steve] [Boosts] You don't have permission to do that.",
				"[Alex] [Boosts] You don't have permission to do that.",
				"[Steve] [Boosts] Boosts are not allowed in this world.",
				"[Steve] [Boosts] Boosts are not allowed in this world.",
				"Steve: world end, walk speed 0.2, effects: none"),
				type("Steve: speed 2", "Steve: speed 1 Alex", "Alex: speed 1", "world Steve end", "Steve: speed 1", "Steve: boostsremove", "look Steve"));
	}

	@Test
	void wrongArguments() throws Exception {
		start(null, "join Steve", "perm Steve Boosts.speed", "perm Steve Boosts.jump");
		// The console lines without a colon go to the console, because speed and boostsremove are
		// not player lines. A bare "Steve: speed" makes the plug-in return false, so dispatch
		// prints the usage with <command> replaced by "speed".
		assertEquals(List.of(
				"[Steve] [Boosts] Choose a level of 1, 2 or 3.",
				"[Boosts] Choose a level of 1, 2 or 3.",
				"[Steve] [Boosts] That player is not online.",
				"[Steve] [Boosts] Too many arguments.",
				"[Boosts] The console must name a player.",
				"[Steve] [Boosts] /speed (1/2/3) <player>",
				"[Boosts] Too many arguments."),
				type("Steve: speed 9", "speed 9 Steve", "Steve: speed 1 Nobody", "Steve: jump 1 a b", "speed 1", "Steve: speed", "boostsremove a b"));
	}

	@Test
	void switchesThatAreNeitherTrueNorFalseWarnAndSilentLoadingHidesTheLog() throws Exception {
		assertEquals(List.of(
				"[INFO] [Boosts] Loaded Succesfully", "[INFO] [Boosts] Silent-loading must be true or false",
				"[Steve] [Boosts] Perm-world must be true or false", "[Steve] [Boosts] This is disabled if the value isnt true or false"),
				start("Silent-loading: 'false'\nPerm-world: maybe\n", "join Steve", "world Steve end"));
		writeConfig("Silent-loading: true\n");
		// With Silent-loading true, the reload and the stop print no log lines, and only the
		// console's reply remains.
		assertEquals(List.of("[Boosts] The config was reloaded."), type("boostsreload", "stop"));
	}
}
