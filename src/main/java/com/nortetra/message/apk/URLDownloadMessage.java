/*
 * Sends a game id through decode, and reads back one string, the download URL, in encode.
 */
package com.nortetra.message.apk;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

public class URLDownloadMessage extends AbstractMessage {

	private String downloadURL;
	/**
	 * Stays -1 unless set, and decode then writes "-1" into the map.
	 */
	private int gameId = -1;
	public URLDownloadMessage() {
		super(38);
	}

	public void decode(Map<String, String> map) {
		map.put("gameId", "" + this.gameId);
	}

	public void encode(IoBuffer in) {
		this.downloadURL = in.getString();
	}

	public String getDownloadURL() {
		return this.downloadURL;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
}
