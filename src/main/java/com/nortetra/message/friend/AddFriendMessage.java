/*
 * Sends userId and friendId as decimal strings, then reads a state byte and, only when state is 1,
 * the friend's id.
 */
package com.nortetra.message.friend;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 添加好友: the server passes the request on to the friend.
 */
public class AddFriendMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private int friendId;

	public AddFriendMessage() {
		super(8);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("friendId", friendId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// On any other state friendId keeps the value set by setFriendId, so check getState before
		// trusting getFriendId.
		state = b.getByte();
		// Only state 1 carries the friendId back.
		if (state == 1) {
			friendId = b.getInt();
		}
	}

	//get set

	public byte getState() {
		return state;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public int getFriendId() {
		return friendId;
	}

}
