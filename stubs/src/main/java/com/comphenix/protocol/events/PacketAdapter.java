// Stand-in for ProtocolLib's packet listener.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class PacketAdapter{

	// Only resource pack answers are sent here.
	public PacketAdapter(JavaPlugin plugin, ListenerPriority priority, PacketType... types){
	}
	
	public abstract void onPacketReceiving(PacketEvent event);
}
