/*
 * Sends userId and the search text, then fills findList with the users the server returns. Each
 * user is read in the short User.initialize layout.
 */
package com.nortetra.message.friend;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查找好友 by name or nick name
 */
public class FindFriendMessage extends AbstractMessage {

	private int userId;
	private String name;
	private List<User> findList = new ArrayList<User>();

	public FindFriendMessage() {
		super(11);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		// name is put as it is, so it stays null until setName is called.
		params.put("name", name);
	}

	@Override
	public void encode(IoBuffer b) {
		// An int count, then that many users.
		int size = b.getInt();
		// Users are appended to the list, and a count of 0 or less leaves it as it was.
		for (int i = 0; i < size; i++) {
			User user = new User();
			user.initialize(b);
			findList.add(user);
		}
	}

	//get set

	public List<User> getFindList() {
		return findList;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
