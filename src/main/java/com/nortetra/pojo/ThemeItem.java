/*
 * Reads one reply to a theme as replyId, themeId, parentId, userId and content, in that order;
 * parentId is kept as read and is not checked.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 帖子回复
 */
public class ThemeItem {

	private int replyId;
	private int themeId;
	private int parentId;	// 父回复ID
	private int userId;
	private String content;

	public void init(IoBuffer in) {
		replyId = in.getInt();
		themeId = in.getInt();
		parentId = in.getInt();
		userId = in.getInt();
		content = in.getString();
	}

	public int getReplyId() {
		return replyId;
	}

	public String getContent() {
		return content;
	}
}
