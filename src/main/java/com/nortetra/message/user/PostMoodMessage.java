/*
 * Puts userId and mood into the parameter map, then reads a user id, a state byte and, only when
 * the state is 1, a mood string.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 发表心情
 */
public class PostMoodMessage extends AbstractMessage {

	private byte state;
	//请求
	private int userId;

	private String mood;

	public PostMoodMessage() {
		super(12);
	}

	@Override
	public void decode(Map<String, String> params) {

		params.put("userId", userId + "");
		params.put("mood", mood);
	}

	@Override
	public void encode(IoBuffer b) {

		// The id read here replaces the one set with setUserId. When the state is not 1, mood
		// keeps the value that was sent.
		userId = b.getInt();
		state = b.getByte();
		if (state == 1) {
			mood = b.getString();
		}

	}

	//get set
	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}

	public byte getState() {
		return state;
	}

	public int getUserId() {
		return userId;
	}

	public String getMood() {
		return mood;
	}

}
