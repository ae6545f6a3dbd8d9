// Stand-in for Bukkit's YAML config, kept by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends LinkedHashMap<String, Object>{

	File file;
	
	public FileConfiguration(File file){
		this.file = file;
		try{
			putAll(new Yaml().load(Files.readString(file.toPath())));
		}catch(IOException e){
			// no file yet: start empty
		}
	}
	
	public boolean contains(String key){
		return containsKey(key);
	}
	
	public void set(String key, Object value){
		put(key, value);
	}
	
	public String getString(String key){
		return Objects.toString(get(key), null);
	}
	
	/**
	 * Bukkit returns a separate options object here; this stub returns the config itself.
	 */
	public FileConfiguration options(){
		return this;
	}
	
	// No defaults are set here.
	public FileConfiguration copyDefaults(boolean copy){
		return this;
	}
	
	public void save(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try{
			Files.writeString(file.toPath(), new Yaml(options).dump(this));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
