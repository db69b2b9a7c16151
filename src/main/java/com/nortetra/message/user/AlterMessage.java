/*
 * Puts nothing into the parameter map and reads a single string from the buffer, which getAlterMsg
 * then returns.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 服务器通知信息
 */
public class AlterMessage extends AbstractMessage {

	private String alterMsg;

	public AlterMessage() {
		super(6);
	}

	public String getAlterMsg() {
		return alterMsg;
	}

	@Override
	public void decode(Map<String, String> params) {

	}

	@Override
	public void encode(IoBuffer b) {
		alterMsg = b.getString();
	}

}
