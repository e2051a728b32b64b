// Stand-in for the Bukkit API, which no registry here serves; a real Bukkit server supplies it.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a'), WHITE('f'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
