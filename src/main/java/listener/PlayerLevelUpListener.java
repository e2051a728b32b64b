/*
 * Sends the player whose level changed a chat message with the new level from the event and the
 * player's getExpToLevel value.
 */
package listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class PlayerLevelUpListener implements Listener {

	@EventHandler
	public void onLevelUp(PlayerLevelChangeEvent e) {
		Player p = e.getPlayer();

		// The level is read from the event rather than from the player object.
		p.sendMessage(ChatColor.AQUA + "[" + ChatColor.GREEN + "MyXp"
				+ ChatColor.AQUA + "]" + ChatColor.WHITE + "Du bist nun Level "
				+ ChatColor.GREEN + e.getNewLevel() + ChatColor.WHITE
				+ " und brauchst " + ChatColor.GREEN + p.getExpToLevel()
				+ ChatColor.WHITE
				+ " Erfarung, um das nächste Level zu erreichen.");
	}
}
