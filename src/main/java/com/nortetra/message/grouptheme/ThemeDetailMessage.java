/*
 * Requests one thread's detail by theme and user id; on status 1 the reply carries the theme and
 * group ids and then the detail, which is written into the theme already held by GroupsManager
 * rather than into this message.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.manager.GroupsManager;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GroupTheme;

import java.util.Map;

public class ThemeDetailMessage extends AbstractMessage
{
	private int userId;
	private int themeId;
	private int groupId;
	private byte state;

	public ThemeDetailMessage()
	{
		super(23);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("themeId",  themeId + "");
		map.put("userId",   userId	+ "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		state = in.getByte();

		if (state == 1) 
		{
			themeId = in.getInt();	// 帖子ID
			groupId = in.getInt();	// 帮派ID

			// The theme id must be read first because it selects which cached theme consumes the
			// rest of the buffer.
			GroupTheme theme = GroupsManager.getInstance().getThemeById(themeId);
			theme.initDetail(in);	// 根据帖子ID，初始化帖子详情信息
		}
	}

	public int getState()
	{
		return state;
	}
	
	public int getThemeId()
	{
		return themeId;
	}

	public void setThemeId(int themeId) 
	{
		this.themeId = themeId;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public void setState(byte state)
	{
		this.state = state;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}
}
