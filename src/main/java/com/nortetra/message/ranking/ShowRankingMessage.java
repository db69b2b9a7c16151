/*
 * Requests a ranking list for a user, game and scene, and parses the reply as a one-byte entry
 * count, that many point records, then the user's own place as a string.
 */
package com.nortetra.message.ranking;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.UserGamePoint;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 显示排行榜
 *
 */
public class ShowRankingMessage extends AbstractMessage 
{
	private int userId;		// 用户id
	private int gameId;		// 游戏Id
	private int sceneId;	// 场景Id

	private String version;	// 版本

	private List<UserGamePoint> rankingList	= new LinkedList<UserGamePoint>();	// 排名信息
	private String myPlace;					// 用户所在名次

	public ShowRankingMessage() 
	{
		super(14);
	}

	@Override
	public void decode(Map<String, String> map)
	{
		map.put("userId",  "" + userId);
		map.put("gameId",  "" + gameId);
		map.put("sceneId", "" + sceneId);

		if (version != null)
			map.put("version", version);
	}

	@Override
	public void encode(IoBuffer in)
	{
		// The count is a signed byte, so at most 127 entries are read and a negative value reads
		// none.
		byte count = in.getByte();

		for (int i = 0; i < count; i++) 
		{
			UserGamePoint gamePoint = new UserGamePoint();
			gamePoint.encode(in);

			rankingList.add(gamePoint);
		}

		// myPlace follows the last record, so it can only be read after every entry has been
		// consumed.
		myPlace = in.getString();
	}

	public void setGameId(int gameId) 
	{
		this.gameId = gameId;
	}

	public void setSceneId(int sceneId) 
	{
		this.sceneId = sceneId;
	}

	public List<UserGamePoint> getRankingList() 
	{
		return rankingList;
	}

	public String getMyPlace() 
	{
		return myPlace;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setVersion(String string) 
	{
		this.version = string;
	}
}
