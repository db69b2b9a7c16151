/*
 * Requests a group's threads by id and parses the reply: the group id, an int count, then that
 * many theme records in sequence.
 */
package com.nortetra.message.grouptheme;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GroupTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupThemeMessage extends AbstractMessage
{
	private int groupId;
	private List<GroupTheme> themeList = new ArrayList<GroupTheme>();

	public GroupThemeMessage()
	{
		super(34);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("groupId", groupId + "");
	}

	@Override
	public void encode(IoBuffer in)
	{
		this.groupId = in.getInt();

		// A zero or negative count reads no records.
		int themeNum = in.getInt();		// 帖子数量
		for (int i = 0; i < themeNum; i++)
		{
			GroupTheme theme = new GroupTheme();
			theme.init(in);

			// The list is only ever appended to, so each encode call adds onto any themes already
			// held.
			themeList.add(theme);
		}
	}

	public List<GroupTheme> getThemeList() 
	{
		return themeList;
	}

	public void setGroupId(int groupId) 
	{
		this.groupId = groupId;
	}

	public int getGroupId()
	{
		return groupId;
	}
}
