// Stand-in for ProtocolLib's entry point.
package com.comphenix.protocol;

import org.bukkit.Bukkit;

public class ProtocolLibrary{

	public static ProtocolManager getProtocolManager(){
		return Bukkit.getServer();
	}
}
