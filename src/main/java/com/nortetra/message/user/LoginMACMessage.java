/*
 * Puts MAC, gameid and phoneType into the parameter map, plus version when it is set. On a state
 * of 1 it reads a User and a long period, then stores that User as the client's current user.
 */
package com.nortetra.message.user;

import com.nortetra.GameClient;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.Map;

/**
 * 2.mac登陆
 */
public class LoginMACMessage extends AbstractMessage {

	private String MAC;
	private int gameId;
	private String phoneType;

	private String version;

	private byte state;
	private User user;
	private long period;

	public LoginMACMessage() {
		super(2);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("MAC", MAC);
		params.put("gameid", gameId + "");
		params.put("phoneType", phoneType);

		// Leaving a null version out means the map carries that key only after setVersion has been
		// called.
		if (version != null) {
			params.put("version", version);
		}
	}

	@Override
	public void encode(IoBuffer b) {
		state = b.getByte();

		if (state == 1) {
			user = new User();
			user.initialize(b);

			// The period must be read after User.initialize has consumed the user's bytes. With
			// any other state, user stays null and the client's current user is left unchanged.
			period = b.getLong();
			GameClient.getInstance().setUser(user);
		}
	}

	//get set

	public void setMAC(String mAC) {
		MAC = mAC;
	}

	public byte getState() {
		return state;
	}

	public User getUser() {
		return user;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public long getPeriod() {
		return period;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
