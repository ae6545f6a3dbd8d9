// Stand-in for ProtocolLib's packet.
package com.comphenix.protocol.events;

import com.comphenix.protocol.wrappers.EnumWrappers.ResourcePackStatus;

public record PacketContainer(PacketContainer.StructureModifier<ResourcePackStatus> getResourcePackStatus){

	/**
	 * An interface here, unlike ProtocolLib's class, so List::get fits.
	 */
	public interface StructureModifier<T>{
		
		T read(int index);
	}
}
