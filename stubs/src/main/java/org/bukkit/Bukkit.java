// Stand-in for the Bukkit API, which no registry here serves; a real Bukkit server supplies it.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		// Unlike Bukkit, which throws on a second server, this replaces it.
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
