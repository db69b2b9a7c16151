/*
 * Sends userId, groupId and agree as decimal strings, then reads a state byte and, on state 1, the
 * group id.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 群邀请确认. Pushed to the invited user with the group id; sent back with agree 1 to join.
 */
public class ConfirmInviteGroupMessage extends AbstractMessage {

	private byte state;
	private int userId;
	private int groupId;
	/**
	 * Defaults to 0, so a reply sent without setAgree goes out as 0 and not as 1.
	 */
	private int agree;

	public ConfirmInviteGroupMessage() {
		super(33);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("groupId", groupId + "");
		params.put("agree", agree + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// On other states groupId keeps the value it had before sending.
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

	public void setAgree(int agree) {
		this.agree = agree;
	}

	public int getGroupId() {
		return groupId;
	}

}
