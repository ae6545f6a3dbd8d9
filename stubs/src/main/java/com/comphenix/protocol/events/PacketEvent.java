// Stand-in for ProtocolLib's packet event.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

public record PacketEvent(PacketType getPacketType, PacketContainer getPacket, Player getPlayer){
}
