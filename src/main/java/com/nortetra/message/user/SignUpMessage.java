/*
 * Puts mac and gameId into the parameter map. Whatever the buffer holds, it builds a new
 * SignUpInfo that reads its own fields, and each encode call replaces the previous one.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.SignUpInfo;

import java.util.Map;

/**
 * 签到
 */
public class SignUpMessage extends AbstractMessage {

	private SignUpInfo signInfo;

	private String mac;
	private int gameId;

	public SignUpMessage() {
		super(57);
	}

	@Override
	public void decode(Map<String, String> params) {

		params.put("mac", mac);
		// gameId is sent as decimal text, and mac stays null unless setMac was called.
		params.put("gameId", gameId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		signInfo = new SignUpInfo();
		signInfo.encode(b);
	}

	//get set

	public SignUpInfo getSignInfo() {
		return signInfo;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

}
