/*
 * Sends a configured resource pack URL to players and relays the client's pack status back to them
 * as configurable chat messages. onLoad obtains the ProtocolLib manager. onEnable writes defaults
 * for missing config keys, disables the plugin if ProtocolLib is absent, and otherwise registers
 * both the Bukkit listener and a packet listener for resource pack status. The confirm list
 * carries state between two uses of the command: the first asks for confirmation, the second sends
 * the pack.
 */
package me.jb42300.ResourcePackDownloader;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	// names of players who have been asked to confirm the download
	List<String> confirm = new ArrayList<String>();
	/**
	 * Assigned in onLoad, so it is ready before onEnable adds the packet listener.
	 */
	private ProtocolManager protocolManager;
	FileConfiguration config;
	File cfile;
	/**
	 * Read when the plugin object is constructed; used only by the /pack info output.
	 */
	PluginDescriptionFile pdf = this.getDescription();
	Main plugin;
	
	public void onLoad(){
		protocolManager = ProtocolLibrary.getProtocolManager();
	}
	
	public void onEnable(){
		// Each key is written only when absent, so values an admin has already edited are kept.
		if(!getConfig().contains("url")){
			getConfig().set("url", "http://packs.example/resourcepack.zip");
			saveConfig();
		}
		if(!getConfig().contains("command")){
			getConfig().set("command", "/rp");
			saveConfig();
		}
		if(!getConfig().contains("Confirm_Msg")){
			getConfig().set("Confirm_Msg", "&4Are you sure you want to download this pack?");
			saveConfig();
		}
		if(!getConfig().contains("Declined_Msg")){
			getConfig().set("Declined_Msg", "&4You declined this pack!");
			saveConfig();
		}
		if(!getConfig().contains("Accepted_Msg")){
			getConfig().set("Accepted_Msg", "&4You accepted this pack!");
			saveConfig();
		}
		if(!getConfig().contains("Failed_Msg")){
			getConfig().set("Failed_Msg", "&6This pack failed to load!");
			saveConfig();
		}
		if(!getConfig().contains("Loaded_Msg")){
			getConfig().set("Loaded_Msg", "&aThis pack was loaded!");
			saveConfig();
		}
		if(!getConfig().contains("Load_Opon_Join")){
			getConfig().set("Load_Opon_Join", "false");
			saveConfig();
		}
		// This check runs after the defaults are saved, so config.yml is complete even when the
		// plugin disables itself here.
		if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") == null){
		    Bukkit.getServer().getPluginManager().disablePlugin(this);
		    return;
		}
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		protocolManager.addPacketListener(
		        new PacketAdapter(this,
		                          ListenerPriority.NORMAL,
		                          PacketType.Play.Client.RESOURCE_PACK_STATUS) {
		            @SuppressWarnings("deprecation")
					@Override
					public void onPacketReceiving(PacketEvent event) {
		                if (event.getPacketType() == PacketType.Play.Client.RESOURCE_PACK_STATUS) {
		                	// Only these four statuses have messages; any other status value sends
		                	// nothing.
		                	EnumWrappers.ResourcePackStatus status = event.getPacket().getResourcePackStatus().read(0);
		                	if(status.equals(EnumWrappers.ResourcePackStatus.DECLINED)){
		                		// replaceAll treats "&" as a regex and replaces every ampersand,
		                		// so "&4Are you sure" becomes "§4Are you sure", and a literal "&"
		                		// in the text is converted too.
		                		event.getPlayer().sendMessage(getConfig().getString("Declined_Msg").replaceAll("&", "§"));
		                	}else{
		                		if(status.equals(EnumWrappers.ResourcePackStatus.ACCEPTED)){
		                			event.getPlayer().sendMessage(getConfig().getString("Accepted_Msg").replaceAll("&", "§"));
		                		}else{
		                			if(status.equals(EnumWrappers.ResourcePackStatus.SUCCESSFULLY_LOADED)){
		                				event.getPlayer().sendMessage(getConfig().getString("Loaded_Msg").replaceAll("&", "§"));
		                			}else{
		                				if(status.equals(EnumWrappers.ResourcePackStatus.FAILED_DOWNLOAD)){
		                					event.getPlayer().sendMessage(getConfig().getString("Failed_Msg").replaceAll("&", "§"));
		                				}
		                			}
		                		}
		                	}
		                }
		            }
		        });
		config = this.getConfig();
		config.options().copyDefaults(true);
		saveConfig();
		cfile = new File(this.getDataFolder(), "config.yml");
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		// The whole message must equal the configured command exactly, so "/rp now" does not
		// match. Cancelling stops the server from handling it as a normal command.
		if(e.getMessage().equals(getConfig().getString("command"))){
			e.setCancelled(true);
			// A second use of the command after confirmation sends the pack and removes the name,
			// so a third use asks for confirmation again.
			if(confirm.contains(p.getName())){
				p.setResourcePack(getConfig().getString("url"));
				confirm.remove(p.getName());
				return;
			}
			if(!confirm.contains(p.getName())){
				p.sendMessage(getConfig().getString("Confirm_Msg").replaceAll("&", "§"));
				confirm.add(p.getName());
				return;
			}
		}else{
			// Exact-match info command showing the plugin's authors, its version and whether
			// ProtocolLib is present.
			if(e.getMessage().equals("/pack")){
				e.setCancelled(true);
				p.sendMessage(ChatColor.DARK_AQUA + "----- Resource Pack Downloader -----");
				p.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.AQUA + pdf.getAuthors());
				p.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.AQUA + pdf.getVersion());
				if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") == null){
					p.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.RED + "False");
				}else{
					p.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.GREEN + "True");
				}
				p.sendMessage(ChatColor.DARK_AQUA + "------------------------------------");
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// onEnable guarantees the key exists. It is compared as a string: only exactly "true"
		// sends the pack, and any other value, such as "True", does nothing.
		String tf = getConfig().getString("Load_Opon_Join");
		if(tf.equals("false")){
			return;
		}else{
			if(tf.equals("true")){
				Player p = e.getPlayer();
				p.setResourcePack(getConfig().getString("url"));
			}
		}
	}
	
}
