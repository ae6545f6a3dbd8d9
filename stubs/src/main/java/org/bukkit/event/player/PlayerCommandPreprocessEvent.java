// Stand-in for Bukkit's event of a typed command.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage){

	// The stand-in runs no commands.
	public void setCancelled(boolean cancel){
	}
}
