/*
 * Sends userId, groupId and the invited friendId as decimal strings, then reads a state byte,
 * followed by the group id only when state is 1.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 成员邀请: the server passes the invitation on to the friend.
 */
public class InviteGroupMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private int groupId;
	/**
	 * Only sent; the reply never changes it.
	 */
	private int friendId;

	public InviteGroupMessage() {
		super(26);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("groupId", groupId + "");
		params.put("friendId", friendId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// On other states groupId keeps the value from setGroupId.
		state = b.getByte();
		// Only state 1 carries the groupId back.
		if (state == 1) {
			groupId = b.getInt();
		}
	}

	//get set

	public byte getState() {
		return state;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public int getGroupId() {
		return groupId;
	}

}
