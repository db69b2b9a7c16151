/*
 * Sends mac, gameId and the action text as form fields. The reply is not read.
 */
package com.nortetra.message.system;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 记录行为: reports one player action of a game to the server.
 */
public class LogActionMessage extends AbstractMessage {

	private String mac;
	private int gameId;
	private String action;

	public LogActionMessage() {
		super(58);
	}

	@Override
	public void decode(Map<String, String> params) {
		// mac and action are put even when null, and gameId goes out as 0 if it was never set.
		params.put("mac", mac);
		params.put("gameId", gameId + "");
		params.put("action", action);
	}

	/**
	 * Nothing in the reply is read.
	 */
	@Override
	public void encode(IoBuffer b) {
	}

	//get set

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
