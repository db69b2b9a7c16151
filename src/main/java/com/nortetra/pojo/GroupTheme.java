/*
 * Holds one group theme that is filled in two steps. init reads the list fields, and initDetail
 * later adds the content and the replies. This lets the same object appear first in a list and
 * then gain its details.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 群主题(帖子)
 */
public class GroupTheme {

	/**
	 * GroupsManager also sets this before any reply is read, so a cached theme has its id even if
	 * init never ran.
	 */
	private int themeId;
	private int groupId;
	private int userId;
	private String title;
	private int praiseNum;	// 点赞数

	private String content;
	private List<ThemeItem> itemList = new ArrayList<ThemeItem>();	// 回复

	/**
	 * 主题列表中的一项: themeId, groupId, userId, title, praise count.
	 */
	public void init(IoBuffer in) {
		themeId = in.getInt();
		groupId = in.getInt();
		userId = in.getInt();
		title = in.getString();
		praiseNum = in.getInt();
	}

	/**
	 * 帖子详情: the content, then an int count and that many replies. The replies replace the
	 * ones read before.
	 */
	public void initDetail(IoBuffer in) {
		content = in.getString();
		// Clearing first means reading the details twice does not double the replies.
		itemList.clear();
		int size = in.getInt();
		for (int i = 0; i < size; i++) {
			ThemeItem item = new ThemeItem();
			item.init(in);
			itemList.add(item);
		}
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public List<ThemeItem> getItemList() {
		return itemList;
	}
}
