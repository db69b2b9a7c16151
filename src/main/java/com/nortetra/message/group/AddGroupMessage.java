/*
 * Sends userId and groupId, then reads a state byte, followed by the group id only when state is
 * 1.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 请求添加群
 */
public class AddGroupMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private int groupId;

	public AddGroupMessage() {
		super(47);
	}

	@Override
	public void decode(Map<String, String> params) {
		// Ids that were never set go out as 0.
		params.put("userId", userId + "");
		params.put("groupId", groupId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// Otherwise groupId keeps the value from setGroupId, so getGroupId alone cannot show
		// success.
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

	public int getGroupId() {
		return groupId;
	}

}
