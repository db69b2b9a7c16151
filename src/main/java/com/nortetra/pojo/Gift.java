/*
 * Reads one prize as giftId, name and num, in that order; only name has a getter.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 抽奖奖品
 */
public class Gift {

	private int giftId;
	private String name;
	private int num;

	public void init(IoBuffer in) {
		giftId = in.getInt();
		name = in.getString();
		num = in.getInt();
	}

	public String getName() {
		return name;
	}
}
