/*
 * Fetches offline chat for a device. decode sends only mac. encode reads an int count followed by
 * that many ChatData records, appending each to chatList.
 */
package com.nortetra.message.chat;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.ChatData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfflineChatMessage extends AbstractMessage {
   private String mac; // 设备信息
   private List<ChatData> chatList = new ArrayList<ChatData>();
	public OfflineChatMessage() {
		super(42);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("mac", this.mac);
	}

	@Override
	public void encode(IoBuffer in) {
		// With a count of zero or less the loop does not run and the list stays as it was.
		int size = in.getInt();
		for(int i=0; i<size; i++){
			ChatData chat = new ChatData();
			chat.encode(in);
			chatList.add(chat);
		}
	}

	public List<ChatData> getChatList() {
		return chatList;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}

}
