/*
 * Sends userId, friendId and agree as decimal strings, then reads a state byte followed, on state
 * 1, by one user in the short User.initialize layout.
 */
package com.nortetra.message.friend;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.Map;

/**
 * 确定添加好友. Pushed to a user someone asked to befriend, carrying that user; sent back with
 * agree 1 to accept. On state 1 the reply carries the new friend.
 */
public class ConfirmAddFriendMessage extends AbstractMessage {

	private byte state;
	private User user;

	private int userId;
	private int friendId;
	/**
	 * An int that defaults to 0, so a message sent without setAgree goes out with agree 0.
	 */
	private int agree;

	public ConfirmAddFriendMessage() {
		super(10);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("friendId", friendId + "");
		params.put("agree", agree + "");
	}

	@Override
	public void encode(IoBuffer b) {
		state = b.getByte();
		// On any other state user stays null, so check getState or null before calling getUser.
		if (state == 1) {
			user = new User();
			user.initialize(b);
		}
	}

	//get set

	public byte getState() {
		return state;
	}

	public User getUser() {
		return user;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public void setAgree(int agree) {
		this.agree = agree;
	}

}
