// Stand-in for the Bukkit API, which no registry here serves; a real Bukkit server supplies it.
package org.bukkit.event;

public interface Listener {
}
