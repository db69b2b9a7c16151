/*
 * Puts name, pwd, gameid and phoneType into the parameter map and reads a state byte. On state 1
 * or 2, it reads a User with login type 1 and compares its id with the client's current user to
 * decide whether to switch accounts.
 */
package com.nortetra.message.user;

import com.nortetra.GameClient;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.Map;

public class LoginMessage extends AbstractMessage {

	private byte state;
	private User user;

	private int gameId;
	private String phoneType;

	private String name;
	private String pwd;

	public LoginMessage() {
		super(1);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("name", name);
		params.put("pwd", pwd);
		params.put("gameid", gameId + "");
		params.put("phoneType", phoneType);
	}

	@Override
	public void encode(IoBuffer b) {
		state = b.getByte();

		// The current user is fetched before the state check and dereferenced when the state is 1
		// or 2, so a current user must already be set in those cases.
		User oldUser = GameClient.getInstance().getUser();

		if (state == 1 || state == 2) {
			user = new User();
			user.initialize(b);
			user.setLoginType((byte) 1);

			// The state is rewritten from the ids. Example: read state 2, new id 7 and current id
			// 5 becomes state 1, which logs out, installs the new user and reloads messages. Equal
			// ids give state 2, and only the old user's login type changes.
			if (user.getId() != oldUser.getId()) {
				// another user: replace the current one and reload messages
				state = 1;

				GameClient.getInstance().loginOut();
				GameClient.getInstance().setUser(user);
				GameClient.getInstance().loadMessage();
			} else {
				// same user: only update the login type
				state = 2;
				oldUser.setLoginType((byte) 1);
			}
		}
	}

	//get set

	public void setName(String name) {
		this.name = name;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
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
}
