/*
 * Sends a user and theme id to praise a thread and reads a status byte; only status 1 is followed
 * by the theme id and a count.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

public class PraiseThemeMessage extends AbstractMessage
{
	private int userId;
	private int themeId;
	private byte state;
	private int num;

	public PraiseThemeMessage()
	{
		super(43);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",	userId + "");
		map.put("themeId",	themeId + "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1) 
		{	
			themeId = in.getInt();
			// After a failure getNum stays 0 and getThemeId returns the id that was sent.
			num = in.getInt();
		}
	}

	public byte getState()
	{
		return state;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public int getThemeId()
	{
		return themeId;
	}

	public void setThemeId(int themeId)
	{
		this.themeId = themeId;
	}

	public int getNum() 
	{
		return num;
	}
}
