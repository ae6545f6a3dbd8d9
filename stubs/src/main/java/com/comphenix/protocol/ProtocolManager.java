// Stand-in for ProtocolLib's packet manager: the stand-in Bukkit.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;

public interface ProtocolManager{

	void addPacketListener(PacketAdapter listener);
}
