/*
 * Sends userId and the new group's name, then reads a state byte and, on state 1, the id the
 * server gave the group.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 创建群，返回成功或者失败
 */
public class CreateGroupMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private String groupName;
	/**
	 * Stays 0 unless a reply with state 1 is read.
	 */
	private int groupId;

	public CreateGroupMessage() {
		super(31);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		// groupName is put even when it is null.
		params.put("groupName", groupName);
	}

	@Override
	public void encode(IoBuffer b) {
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

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getGroupId() {
		return groupId;
	}

}
