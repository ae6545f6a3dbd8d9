// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin{

	PluginDescriptionFile description = new PluginDescriptionFile();
	/**
	 * Read once at construction, unlike Bukkit, which loads on the first getConfig.
	 */
	FileConfiguration config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
	
	public void onLoad(){
	}
	
	public void onEnable(){
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public File getDataFolder(){
		return new File("plugins", description.getName());
	}
	
	public FileConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		config.save();
	}
}
