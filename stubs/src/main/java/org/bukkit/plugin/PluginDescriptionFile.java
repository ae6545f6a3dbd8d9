// Stand-in for Bukkit's plugin.yml reader.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile{

	Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	
	public String getName(){
		return "" + yml.get("name");
	}
	
	public String getMain(){
		return "" + yml.get("main");
	}
	
	public String getVersion(){
		return "" + yml.get("version");
	}
	
	/**
	 * Only the author key is read, not Bukkit's authors list.
	 */
	public List<String> getAuthors(){
		return List.of("" + yml.get("author"));
	}
}
