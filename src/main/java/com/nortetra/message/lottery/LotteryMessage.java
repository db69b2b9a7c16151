/*
 * Sends a user id for a lottery draw and reads a status byte; only status 1 is followed by a gift
 * record, so getGift returns null after a failure or before encode.
 */
package com.nortetra.message.lottery;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.Gift;

import java.util.Map;

public class LotteryMessage extends AbstractMessage
{
	private byte state;
	private Gift gift;
	private int userId;

	public LotteryMessage()
	{
		super(20);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1)
		{
			gift = new Gift();
			gift.init(in);
		}
	}

	public Gift getGift()
	{
		return gift;
	}

	public byte getState()
	{
		return state;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}
}
