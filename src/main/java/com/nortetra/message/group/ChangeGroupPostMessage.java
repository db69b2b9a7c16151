/*
 * Sends userId, groupId, memberId and the new post as decimal strings, then reads a state byte
 * and, on state 1, the member's id.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 更改群成员权限 (post 0: 成员, 1: 管理员)
 */
public class ChangeGroupPostMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private int groupId;
	private int memberId;
	/**
	 * Not checked here, so a value other than 0 or 1 reaches the server unchanged.
	 */
	private int post;

	public ChangeGroupPostMessage() {
		super(28);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("groupId", groupId + "");
		params.put("memberId", memberId + "");
		params.put("post", post + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// On other states memberId keeps the value from setMemberId, so read getState first.
		state = b.getByte();
		// Only state 1 carries the memberId back.
		if (state == 1) {
			memberId = b.getInt();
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

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setPost(int post) {
		this.post = post;
	}

	public int getMemberId() {
		return memberId;
	}

}
