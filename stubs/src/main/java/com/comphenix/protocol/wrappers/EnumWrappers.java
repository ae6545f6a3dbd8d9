// Stand-in for ProtocolLib's enum wrappers.
package com.comphenix.protocol.wrappers;

public class EnumWrappers{

	public enum ResourcePackStatus{
		SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED, DOWNLOADED, INVALID_URL, FAILED_RELOAD, DISCARDED
	}
}
