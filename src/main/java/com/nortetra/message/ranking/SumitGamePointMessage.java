/*
 * Submits a game score with user, game, scene and sub ids, and reads back a single byte for the
 * resulting place; a code of -4 also carries a message.
 */
package com.nortetra.message.ranking;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 用户提交游戏得分，获取得分排名
 *
 */
public class SumitGamePointMessage extends AbstractMessage 
{
	private int userId;		// 用户ID
	private int gameId;		// 游戏ID
	private int sceneId;	// 场景ID
	private int point;		// 分数
	private int subId;		// 副id

	private byte place;		// 得分排名

	private String msg;		// 弹出消息

	public SumitGamePointMessage()
	{
		super(13);
	}

	@Override
	public void decode(Map<String, String> map) 
	{
		map.put("userId", "" + userId);
		map.put("gameId", "" + gameId);
		map.put("sceneId", "" + sceneId);
		map.put("point", "" + point);
		// subId is sent as 0 when setSubId was never called.
		map.put("subId", "" + subId);
	}

	@Override
	public void encode(IoBuffer in) 
	{
		// Any value other than -4 ends the reply, so for a place of 3 msg stays null and getMsg
		// returns null.
		place = in.getByte();

		if (place == -4) 
		{	// 错误码 -4 时附带提示信息
			msg = in.getString();
		}
	}

	public void setUserId(int userId) 
	{
		this.userId = userId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public void setSceneId(int sceneId)
	{
		this.sceneId = sceneId;
	}

	public void setPoint(int point)
	{
		this.point = point;
	}

	public byte getPlace()
	{
		return place;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setSubId(int subId)
	{
		this.subId = subId;
	}
}
