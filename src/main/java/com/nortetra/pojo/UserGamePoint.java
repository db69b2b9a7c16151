/*
 * Reads one ranking entry as userId, nickName and point, in that order; the nickname is read but
 * has no getter.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 排行榜中的一名玩家
 */
public class UserGamePoint {

	private int userId;
	private String nickName;
	private int point;

	public void encode(IoBuffer in) {
		userId = in.getInt();
		nickName = in.getString();
		point = in.getInt();
	}

	public int getUserId() {
		return userId;
	}

	public int getPoint() {
		return point;
	}
}
