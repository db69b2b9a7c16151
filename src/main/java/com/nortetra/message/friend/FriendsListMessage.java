/*
 * Sends only userId, then reads the friends as an int count followed by that many users in the
 * short User.initialize layout.
 */
package com.nortetra.message.friend;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 好友列表
 */
public class FriendsListMessage extends AbstractMessage {

	private int userId;
	/**
	 * Starts empty and is never replaced, so getFriendList never returns null.
	 */
	private List<User> friendList = new ArrayList<User>();

	public FriendsListMessage() {
		super(7);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// An int count, then that many users.
		int size = b.getInt();
		// A count of zero or less reads no users, so the list stays empty.
		for (int i = 0; i < size; i++) {
			User user = new User();
			user.initialize(b);
			friendList.add(user);
		}
	}

	//get set

	public List<User> getFriendList() {
		return friendList;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
