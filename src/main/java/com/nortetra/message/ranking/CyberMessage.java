/*
 * Requests ranking data for a game and scene, optionally with a version, and hands the entire
 * reply to a new CyberGame to parse.
 */
package com.nortetra.message.ranking;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.CyberGame;

import java.util.Map;

/**
 * 排行榜请求
 *
 */
public class CyberMessage extends AbstractMessage 
{
	private int gameId;		// 游戏Id
	private int sceneId;	// 场景Id

	private String version;	// 版本

	private CyberGame cyberGame;	// 排名信息

	public CyberMessage() 
	{
		super(61);
	}

	@Override
	public void decode(Map<String, String> map) 
	{
		map.put("gameId",  "" + gameId);
		map.put("sceneId", "" + sceneId);

		// version is left out of the map when unset, while gameId and sceneId are always sent, as
		// 0 if never set.
		if (version != null)
			map.put("version", "" + version);
	}

	@Override
	public void encode(IoBuffer in) 
	{
		// Each encode call replaces any previous cyberGame, including one given through
		// setCyberGame.
		cyberGame = new CyberGame();
		cyberGame.encode(in);
	}

	public int getGameId() 
	{
		return gameId;
	}

	public void setGameId(int gameId) 
	{
		this.gameId = gameId;
	}

	public int getSceneId() 
	{
		return sceneId;
	}

	public void setSceneId(int sceneId) 
	{
		this.sceneId = sceneId;
	}

	public String getVersion() 
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public CyberGame getCyberGame() 
	{
		return cyberGame;
	}

	public void setCyberGame(CyberGame cyberGame) 
	{
		this.cyberGame = cyberGame;
	}
}
