/*
 * Sends a reply to a thread, or to another reply through parentId, and reads back a status byte
 * followed, only when it is 1, by the new reply record.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.ThemeItem;

import java.util.Map;

/**
 * 帮派贴子，回复贴子
 *
 */
public class ReplyThemeMessage extends AbstractMessage 
{	
	private int userId;
	private int parentId;	// 父话题ID，如果回复是对某一个回复
	private String content;
	private byte state;		// 0:失败，1：成功
	private int themeId;

	private ThemeItem themeItem;

	public ReplyThemeMessage()
	{
		super(21);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",	userId + "");
		// parentId is always sent, as 0 when setParentId was never called.
		map.put("parentId",	parentId + "");
		// Concatenating with an empty string turns a null content into the text "null".
		map.put("content",	content	+ "");
		map.put("themeId",	themeId + "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1) 
		{
			themeItem = new ThemeItem();
			themeItem.init(in);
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

	public void setParentId(int parentId) 
	{
		this.parentId = parentId;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setThemeId(int themeId)
	{
		this.themeId = themeId;
	}

	public ThemeItem getThemeItem() 
	{
		return themeItem;
	}
}
