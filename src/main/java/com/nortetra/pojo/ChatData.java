/*
 * Reads one chat record from a reply: chat id, sender id, receiver id and content, then the time
 * as a big-endian long.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 聊天记录
 */
public class ChatData {

	private int chatId;
	private int sendId;//说话人id
	private int receiveId;//被说话人id
	private String content;
	private long time;

	public void encode(IoBuffer in) {
		chatId = in.getInt();
		sendId = in.getInt();
		receiveId = in.getInt();
		content = in.getString();
		time = in.getLong();
	}

	public int getSendId() {
		return sendId;
	}

	public String getContent() {
		return content;
	}
}
