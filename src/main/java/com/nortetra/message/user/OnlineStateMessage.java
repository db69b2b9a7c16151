/*
 * Puts nothing into the parameter map and reads an int user id followed by a one-byte online
 * state, which the getters return. Both are 0 until encode has run.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 用户在线状态通知
 */
public class OnlineStateMessage extends AbstractMessage {

	private int userId;
	private int onlineState;

	public OnlineStateMessage() {
		super(54);
	}

	@Override
	public void decode(Map<String, String> params) {

	}

	@Override
	public void encode(IoBuffer b) {
		userId = b.getInt();
		onlineState = b.getByte();
	}

	//get set

	public int getUserId() {
		return userId;
	}

	public int getOnlineState() {
		return onlineState;
	}

}
