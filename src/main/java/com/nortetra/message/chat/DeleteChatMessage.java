/*
 * Removes the chat with a friend. decode sends userId and friendId. encode reads a result byte,
 * and reads a friend id only when that byte is 1.
 */
package com.nortetra.message.chat;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

public class DeleteChatMessage extends AbstractMessage {

	private byte state;//处理结果
	private int userId;//自己的Id
	private int friendId;//好友的Id
	

	public DeleteChatMessage() {
     	super(19);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("userId", ""+userId);
		map.put("friendId", ""+friendId);
	}

	@Override
	public void encode(IoBuffer in) {
    	state = in.getByte();
    	// For any other state no id follows, so friendId keeps whatever value was set before
    	// encode.
    	if(state == 1){
    		friendId =  in.getInt();
    	}
	}
	public byte getState() {
		return state;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getFriendId() {
		return friendId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

}
