// Stand-in for Bukkit's mark on event methods.
package org.bukkit.event;

public @interface EventHandler{
}
