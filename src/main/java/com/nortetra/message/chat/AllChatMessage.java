/*
 * Reads chat history grouped by friend. decode sends only userId. encode reads a friend count,
 * then for each friend an id, an int record count and that many ChatData entries.
 */
package com.nortetra.message.chat;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.ChatData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有好友聊天信息下发
 */
public class AllChatMessage extends AbstractMessage {

	private int userId;//用户id
	private Map<Integer, List<ChatData>> chatMap = new HashMap<Integer, List<ChatData>>();// 好友聊天数据

	public AllChatMessage() {
		super(16);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("userId", ""+userId);
	}

	@Override
	public void encode(IoBuffer in) {
		// The friend count is read as a single byte, unlike the int record count read for each
		// friend below.
		int typeSize = in.getByte();// 好友个数
		for (int i = 0; i < typeSize; i++) {
		    int friendId = in.getInt();//好友Id
			// A friend id that appears twice shares one list, so its records are appended rather
			// than replaced; id 7 with 2 records and then again with 3 yields a list of 5.
			List<ChatData> list = chatMap.get(friendId);
			if (list == null) {
				list = new ArrayList<ChatData>();
				chatMap.put(friendId, list);
			}
			
			int size = in.getInt();//聊天记录个数
			for (int j = 0; j < size; j++) {
				ChatData chatData = new ChatData();
				chatData.encode(in);
				list.add(chatData);
			}
		}
	}

	public Map<Integer, List<ChatData>> getChatMap() {
		return this.chatMap;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
