// Stand-in for a Bukkit player.
package org.bukkit.entity;

public record Player(String getName){

	public void sendMessage(String message){
		System.out.println("[" + getName + "] " + message);
	}
	
	/**
	 * Bukkit sends the client the pack; this stub only prints its URL.
	 */
	public void setResourcePack(String url){
		sendMessage("resource pack: " + url);
	}
}
