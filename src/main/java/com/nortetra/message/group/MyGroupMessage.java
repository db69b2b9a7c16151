/*
 * Sends userId and fills groupMap from the reply: an int count, then an id and a name for each
 * group.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服务器返回我通过审核的群列表
 */
public class MyGroupMessage extends AbstractMessage {

	private int userId;
	/**
	 * LinkedHashMap keeps the groups in the order the server sent them, and a repeated id keeps
	 * its first place with the later name.
	 */
	private Map<Integer, String> groupMap = new LinkedHashMap<Integer, String>();// 群id -> 群名

	public MyGroupMessage() {
		super(29);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// An int count, then for each group its id and name.
		int size = b.getInt();
		for (int i = 0; i < size; i++) {
			int groupId = b.getInt();
			groupMap.put(groupId, b.getString());
		}
	}

	//get set

	public Map<Integer, String> getGroupMap() {
		return groupMap;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
