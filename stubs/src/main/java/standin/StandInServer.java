// Stand-in for a Minecraft server with the Bukkit API, which no registry here serves: it loads the
// plug-in by its plugin.yml, enables it, routes console lines to its commands and fires level changes.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
	}

	/** Loads and enables the plug-in, then handles each line of the console until it ends. */
	public static void run(BufferedReader console, PrintStream out) throws Exception {
		StandInServer server = new StandInServer(out);
		for (String line; (line = console.readLine()) != null;) {
			server.handle(line.trim());
		}
	}

	@SuppressWarnings("unchecked")
	private StandInServer(PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		ClassLoader loader = getClass().getClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	private void handle(String line) throws Exception {
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			dispatch(text -> print("CONSOLE", text), words);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words.length == 3 && words[1].equals("level") && words[2].matches("\\d+")) {
			player(words[0]).setLevel(Integer.parseInt(words[2]));
		} else if (!line.isEmpty()) {
			out.println("Expected /CMD ARGS, NAME /CMD ARGS or NAME level N");
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1).toLowerCase();
		Map<String, String> command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.get("usage").replace("<command>", label));
		}
	}

	private OnlinePlayer player(String name) {
		// In this stub a player exists from its first console line and is never removed; there is
		// no join or quit as on a real server.
		return players.computeIfAbsent(name.toLowerCase(), key -> new OnlinePlayer(name));
	}

	private void print(String name, String text) {
		// Colour codes are stripped before printing, whereas Bukkit delivers them to a player's
		// client.
		out.println("[" + name + "] " + text.replaceAll("\u00A7.", ""));
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, in any case, matches here, while Bukkit's getPlayer also accepts a
		// name prefix of an online player.
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, whereas Bukkit ties each handler to its plugin.
		listeners.add(listener);
	}

	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private class OnlinePlayer implements Player {
		private final String name;
		private int level;

		OnlinePlayer(String name) {
			this.name = name;
		}

		void setLevel(int newLevel) throws Exception {
			int oldLevel = level;
			level = newLevel;
			callEvent(new PlayerLevelChangeEvent(this, oldLevel, newLevel));
		}

		@Override
		public int getLevel() {
			return level;
		}

		/** The game's rule for the XP from this level to the next. */
		@Override
		public int getExpToLevel() {
			return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			print(name, message);
		}
	}
}
