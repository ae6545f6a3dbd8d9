// Stand-in for Bukkit's chat colors.
package org.bukkit;

public enum ChatColor{

	DARK_AQUA, GRAY, AQUA, RED, GREEN;
	
	// Each color prints as § and its code.
	public String toString(){
		return "\u00a7" + "37bca".charAt(ordinal());
	}
}
