// Stand-in for Bukkit: a Minecraft server fed by standard input.
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers.ResourcePackStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements ProtocolManager{

	static Bukkit server;
	List<Object> listeners = new ArrayList<>();
	boolean protocolLib, enabled = true;
	
	public static void main(String[] args) throws Exception{
		server = new Bukkit();
		server.protocolLib = !List.of(args).contains("without-ProtocolLib");
		PluginDescriptionFile pdf = new PluginDescriptionFile();
		JavaPlugin plugin = (JavaPlugin) Class.forName(pdf.getMain()).getDeclaredConstructor().newInstance();
		plugin.onLoad();
		plugin.onEnable();
		System.out.println(pdf.getName() + " is " + (server.enabled ? "enabled" : "disabled"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split(" ", 3);
			Player player = new Player(words[1]);
			if(words[0].equals("join")){
				server.call(new PlayerJoinEvent(player));
			}else if(words[0].equals("chat")){
				server.call(new PlayerCommandPreprocessEvent(player, words[2]));
			}else{
				server.call(new PacketEvent(PacketType.Play.Client.RESOURCE_PACK_STATUS, new PacketContainer(List.of(ResourcePackStatus.valueOf(words[2]))::get), player));
			}
		}
	}
	
	public static Bukkit getServer(){
		return server;
	}
	
	public Bukkit getPluginManager(){
		return this;
	}
	
	public Object getPlugin(String name){
		return protocolLib && name.equals("ProtocolLib") ? this : null;
	}
	
	/**
	 * Bukkit would also call onDisable and unregister the plugin's listeners; here only the flag
	 * drops, which main then prints.
	 */
	public void disablePlugin(JavaPlugin plugin){
		enabled = false;
	}
	
	public void addPacketListener(PacketAdapter listener){
		listeners.add(listener);
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}
	
	// Hands the event to each listener's methods that take it.
	void call(Object event) throws Exception{
		for(Object listener : listeners){
			for(Method method : listener.getClass().getDeclaredMethods()){
				// Unlike Bukkit, no @EventHandler mark is needed: any declared one-parameter
				// method whose type fits the event runs, private ones included.
				if(method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)){
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
	}
}
