/*
 * Holds the parameters of a resource download. decode puts userId, gameId and fileSize into the
 * map, while encode reads nothing from the buffer. filePath and file are only stored and handed
 * back through their accessors and never reach the map.
 */
package com.nortetra.message.apk;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.io.File;
import java.util.Map;

public class DownloadResourcesMessage extends AbstractMessage{
	private File file; 
	private String filePath;//文件路径
	private int userId;	 //用户id 
	/**
	 * Zero unless setFileSize is called; decode sends it as a decimal string.
	 */
	private int fileSize;	
	/**
	 * Defaults to -1, which decode sends as "-1" when setGameId is never called.
	 */
	private int gameId = -1;
	
	public DownloadResourcesMessage() {
		super(35);
	}
	@Override
	public void decode(Map<String, String> map) {
		map.put("userId", ""+userId);
		map.put("gameId", ""+gameId);
		map.put("fileSize", ""+this.fileSize);
	}
	@Override
	public void encode(IoBuffer in) {
		
	}
	public File getFile() {
		return file;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFile(File file) {
		this.file = file;
	}
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public int getFileSize() {
		return fileSize;
	}
	
	
	
	
}
