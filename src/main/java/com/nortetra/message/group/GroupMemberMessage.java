/*
 * Sends groupId, then reads back the group id, an int count and that many users in the short
 * User.initialize layout into memberList.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 群成员列表
 */
public class GroupMemberMessage extends AbstractMessage {

	private int groupId;
	private List<User> memberList = new ArrayList<User>();

	public GroupMemberMessage() {
		super(39);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("groupId", groupId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// The group id, an int count, then that many users.
		groupId = b.getInt();
		int size = b.getInt();
		// Members are appended to any already in the list.
		for (int i = 0; i < size; i++) {
			User user = new User();
			user.initialize(b);
			memberList.add(user);
		}
	}

	//get set

	public List<User> getMemberList() {
		return memberList;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

}
