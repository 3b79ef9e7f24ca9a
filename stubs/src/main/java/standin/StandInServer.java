// Stand-in for a Minecraft server, with no world or network: started in a server folder, it loads
// plugins/*.jar and runs the console lines of standard input that the README lists.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Drives loaded plug-ins from console lines with no world or network: join makes a player holding
 * only the permissions listed after its name and fires a join event, use and click fire interact
 * and click events, and chat or any other line dispatches a command.
 */
public class StandInServer implements Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(System.out);
		new File("plugins").mkdirs();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.loadPlugin(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Loads a plug-in jar, or a folder of its classes, in a class loader of its own, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Object section = description.get("commands");
			Collection<String> names = section instanceof Map ? ((Map<String, Object>) section).keySet()
					: Collections.<String>emptySet();
			JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).newInstance();
			plugin.init(this, names);
			for (String name : names) {
				commands.put(name.toLowerCase(), plugin.getCommand(name));
			}
			plugin.onEnable();
			plugins.add(plugin);
			out.println("Enabled " + description.get("name"));
			return plugin;
		} catch (Exception | LinkageError ex) {
			log("Could not load " + file, ex);
			return null;
		}
	}

	/** Runs console lines until "stop" or the end of input, then disables the plug-ins. */
	public void run(BufferedReader lines) throws IOException {
		for (String line = lines.readLine(); line != null && !line.trim().equals("stop"); line = lines.readLine()) {
			try {
				consoleLine(line.trim());
			} catch (RuntimeException ex) {
				log("Exception while running '" + line + "'", ex);
			}
		}
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onDisable();
			} catch (RuntimeException ex) {
				log("Error while disabling " + plugin.getClass().getName(), ex);
			}
		}
		out.println("Stopped");
	}

	private void consoleLine(String line) {
		String[] words = line.split("\\s+", 3);
		String rest = words.length > 2 ? words[2] : "";
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (words[0].equals("join") && words.length > 1) {
			player = new Player(words[1], Arrays.asList(rest.split("\\s+")), out);
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			out.println(player.getName() + " joined with:" + player.getInventory());
		} else if (!words[0].matches("use|click|chat")) {
			dispatchCommand(console, line);
		} else if (player == null) {
			out.println("No joined player is named in '" + line + "'");
		} else if (words[0].equals("use") && rest.matches("[0-8]")) {
			player.setHeldItemSlot(Integer.parseInt(rest));
			pluginManager.callEvent(new PlayerInteractEvent(player));
		} else if (words[0].equals("click") && rest.matches("-?\\d{1,6}")) {
			if (player.getOpenInventory() == null) {
				out.println(player.getName() + " has no inventory open");
				return;
			}
			InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(rest));
			pluginManager.callEvent(click);
			out.println("click " + (click.isCancelled() ? "cancelled" : "not cancelled"));
		} else if (words[0].equals("chat") && rest.startsWith("/")) {
			dispatchCommand(player, rest.substring(1));
		} else {
			out.println("Usage: use NAME SLOT(0-8), click NAME RAWSLOT or chat NAME /COMMAND ARGS");
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// The executor's result is ignored, so unlike Bukkit a false return sends no usage
		// message, and no command permission is checked before the executor runs.
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	private static void log(String message, Throwable ex) {
		Logger.getLogger("Minecraft").log(Level.SEVERE, message, ex);
	}
}
