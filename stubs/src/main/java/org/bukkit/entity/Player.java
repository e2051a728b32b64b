// Stand-in for the Bukkit API, which no registry here serves; a real Bukkit server supplies it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	int getLevel();

	int getExpToLevel();

	String getDisplayName();
}
