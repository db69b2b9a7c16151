/*
 * Base message type that holds an int id; decodeBody writes that id into a fresh map as "mid"
 * before the subclass adds its own fields.
 */
package com.nortetra.message;

import com.nortetra.io.IoBuffer;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMessage {
	private int messageId;

	public AbstractMessage (int messageId) {
		this.messageId = messageId;
	}

	public void decodeHead(Map<String, String> paramMap) {
		paramMap.put("mid", messageId + "");
	}

	public void encodeHead(IoBuffer paramIoBuffer) {
		this.messageId = paramIoBuffer.getInt();
	}

	/** Decode消息内容并将其封装 */
	public Map<String, String> decodeBody() {
		Map<String, String> map = new HashMap<String, String>();
		decodeHead(map);
		this.decode(map);
		return map;
	}

	public void encodeBody(IoBuffer paramIoBuffer) {
		// The id is taken from the buffer before the subclass's encode runs, and it overwrites the
		// id given to the constructor.
		this.encodeHead(paramIoBuffer);
		this.encode(paramIoBuffer);
	}

	public int getMessageId() {
		return messageId;
	}

	public abstract void decode(Map<String, String> paramMap);

	public abstract void encode(IoBuffer paramIoBuffer);
}
