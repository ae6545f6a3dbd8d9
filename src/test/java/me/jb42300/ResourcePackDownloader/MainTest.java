/*
 * Drives the plugin through Bukkit.main and checks both what it prints and the config it saves.
 * Input lines read "join name", "chat name text" or "pack name STATUS". Cases share standard
 * input, standard output and the config file, so check resets each one.
 */
package me.jb42300.ResourcePackDownloader;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest{

	Path config = Path.of("plugins/ResourcePackDownloader/config.yml");
	String on = "ResourcePackDownloader is enabled\n";
	
	// Runs the server on this config.yml (or none) and input; then all 8 keys are saved.
	void check(String printed, String yml, String lines, String... args) throws Exception{
		// An assertion that fails stops before the final delete, so a failed case can leave a file
		// behind.
		Files.deleteIfExists(config);
		if(yml != null){
			Files.createDirectories(config.getParent());
			Files.writeString(config, yml);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(args);
		assertEquals(printed, out.toString("UTF-8"));
		// Lines count keys because saving writes block style, one key per line.
		assertEquals(8, Files.readAllLines(config).size());
		Files.delete(config);
	}
	
	@Test
	public void start() throws Exception{
		check(on, null, "");
	}
	
	@Test
	public void restart() throws Exception{
		check(on + "[Al] §4Are you sure you want to download this pack?\n", "command: /go\n", "chat Al /go\n");
	}
	
	@Test
	public void withoutProtocolLib() throws Exception{
		// Once the plugin is disabled, the later input prints nothing.
		check("ResourcePackDownloader is disabled\n", "Load_Opon_Join: true\n", "chat Al /rp\njoin Al\npack Al DECLINED\n", "without-ProtocolLib");
	}
	
	@Test
	public void packCommand() throws Exception{
		// The first /rp asks, the second sends pack u, the third asks again and '/rp x' prints
		// nothing; &4 prints as §4.
		check(on + "[Al] §4?\n[Al] resource pack: u\n[Al] §4?\n", "Confirm_Msg: '&4?'\nurl: u\n", "chat Al /rp\nchat Al /rp\nchat Al /rp\nchat Al /rp x\n");
	}
	
	@Test
	public void infoScreen() throws Exception{
		check(on + "[Al] §3----- Resource Pack Downloader -----\n[Al] §7Author: §b[jb42300]\n[Al] §7Version: §b1.0\n[Al] §7ProtocolLib Installed: §aTrue\n[Al] §3------------------------------------\n", null, "chat Al /pack\n");
	}
	
	@Test
	public void packOnJoin() throws Exception{
		// Without Load_Opon_Join, joining sends no pack.
		check(on, null, "join Al\n");
		check(on + "[Al] resource pack: u\n", "Load_Opon_Join: true\nurl: u\n", "join Al\n");
	}
	
	@Test
	public void packStatus() throws Exception{
		// DOWNLOADED, for E, prints nothing.
		check(on + "[A] d\n[B] a\n[C] l\n[D] f\n", "Declined_Msg: d\nAccepted_Msg: a\nLoaded_Msg: l\nFailed_Msg: f\n", "pack A DECLINED\npack B ACCEPTED\npack C SUCCESSFULLY_LOADED\npack D FAILED_DOWNLOAD\npack E DOWNLOADED\n");
	}
}
