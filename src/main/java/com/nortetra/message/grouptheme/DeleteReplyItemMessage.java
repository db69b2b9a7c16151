/*
 * Sends user and reply ids to delete a reply and reads back a status byte, plus the theme and
 * reply ids when the status is 1.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

public class DeleteReplyItemMessage extends AbstractMessage
{
	private int userId;
	private int replyId;
	private byte state;
	private int themeId;

	public DeleteReplyItemMessage()
	{
		super(51);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",	userId + "");
		map.put("replyId",	replyId + "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1)
		{						
			themeId = in.getInt();
			// On success this replaces the reply id that was sent; otherwise the sent id stays and
			// themeId remains 0.
			replyId = in.getInt();
		}
	}

	public int getReplyId()
	{
		return replyId;
	}

	public void setReplyId(int replyId)
	{
		this.replyId = replyId;
	}

	public int getThemeId()
	{
		return themeId;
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
