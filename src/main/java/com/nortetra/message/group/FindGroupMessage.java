/*
 * Sends only the search text and fills groupMap from the reply, one entry for each group found.
 */
package com.nortetra.message.group;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 查找群 by a part of its name
 */
public class FindGroupMessage extends AbstractMessage {

	private String groupName;
	/**
	 * Insertion order follows the server's order, and a repeated id keeps its first position but
	 * takes the later name.
	 */
	private Map<Integer, String> groupMap = new LinkedHashMap<Integer, String>();// 群id -> 群名

	public FindGroupMessage() {
		super(50);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("groupName", groupName);
	}

	@Override
	public void encode(IoBuffer b) {
		// An int count, then for each group its id and name, as in MyGroupMessage.
		int size = b.getInt();
		for (int i = 0; i < size; i++) {
			// The id goes into a local first, so it comes off the buffer before the name does.
			int groupId = b.getInt();
			groupMap.put(groupId, b.getString());
		}
	}

	//get set

	public Map<Integer, String> getGroupMap() {
		return groupMap;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
