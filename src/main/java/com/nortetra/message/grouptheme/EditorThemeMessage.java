/*
 * Sends userId, themeId and the new title and content. On state 1 it reads the edited theme's list
 * fields into a new GroupTheme.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GroupTheme;

import java.util.Map;

/**
 * 编辑主题
 */
public class EditorThemeMessage extends AbstractMessage
{
	private int userId;
	private int themeId;
	private String title;
	private String content;
	private byte state;			// 0:失败 1：成功
	/**
	 * A fresh object, not the one GroupsManager holds for this id, so this reply leaves the cached
	 * theme unchanged.
	 */
	private GroupTheme groupTheme;

	public EditorThemeMessage()
	{
		super(52);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",	userId + "");
		map.put("themeId",	themeId + "");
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
			// Reads only the list fields, so content stays null and the reply list stays empty in
			// this object.
			groupTheme.init(in);
		}
	}

	public byte getState()
	{
		return state;
	}

	public GroupTheme getGroupTheme()
	{
		return groupTheme;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setThemeId(int themeId)
	{
		this.themeId = themeId;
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
