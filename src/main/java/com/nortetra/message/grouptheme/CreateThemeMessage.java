/*
 * Builds a create-thread request and reads its reply: decode copies the setter values into the
 * parameter map, and encode reads a status byte and, only when it is 1, the new theme record.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GroupTheme;

import java.util.Map;

public class CreateThemeMessage extends AbstractMessage
{
	private int userId;
	private int groupId;
	private String title;
	private String content;
	private byte state;			// 0:失败 1：成功
	private GroupTheme groupTheme;

	public CreateThemeMessage()
	{
		super(22);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",	userId + "");
		map.put("groupId",	groupId + "");
		// Unlike the int fields, title and content are stored without conversion, so an unset one
		// is put in the map as null.
		map.put("title",    title);
		map.put("content",	content);
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1) 
		{
			groupTheme = new GroupTheme();
			groupTheme.init(in);
		}
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public GroupTheme getGroupTheme()
	{
		return groupTheme;
	}

	public void setGroupId(int groupId) 
	{
		this.groupId = groupId;
	}

	public void setTitle(String title) 
	{
		this.title = title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}
}
