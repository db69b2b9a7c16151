/*
 * Puts userId and gameStatus into the parameter map and reads a state byte back. Only a state of 1
 * is followed by an int user id and a status byte, and only a status of 0 carries a further
 * string.
 */
package com.nortetra.message.user;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 改变用户游戏状态
 */
public class ChangeGameStatusMessage extends AbstractMessage {

	private int state;
	private int userId;
	private int gameStatus;
	private String showInfo;

	public ChangeGameStatusMessage() {
		super(48);
	}

	@Override
	public void decode(Map<String, String> params) {
		params.put("userId", userId + "");
		params.put("gameStatus", gameStatus + "");
	}

	@Override
	public void encode(IoBuffer b) {
		// Example: state 1 with status 2 reads an int and a byte and then stops. State 0 reads
		// nothing more, so userId and gameStatus keep the values from the setters, and showInfo
		// keeps its earlier value.
		state = b.getByte();

		if (state == 1) {
			userId = b.getInt();
			gameStatus = b.getByte();

			if (gameStatus == 0) {
				showInfo = b.getString();
			}
		}
	}

	//get set

	public String getShowInfo() {
		return showInfo;
	}

	public int getState() {
		return state;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public int getUserId() {
		return userId;
	}

}
