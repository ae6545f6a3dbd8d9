// Stand-in for ProtocolLib's packet types.
package com.comphenix.protocol;

public class PacketType{

	public interface Play{
		
		interface Client{
			
			PacketType RESOURCE_PACK_STATUS = new PacketType();
		}
	}
}
