/*
 * Sends one chat line. decode puts sendId, receiveId and content into the map. encode reads a
 * result byte and, only when it is 1, the resulting chat record.
 */
package com.nortetra.message.chat;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.ChatData;

import java.util.Map;

/**
 * 聊天消息
 */
public class SendChatMessage extends AbstractMessage {

    private int sendId;//说话人id
    private int receiveId;//被说话人id
    private String content;
    private byte state;//处理结果
    
    /**
     * Created once per message; encode fills this same instance rather than replacing it.
     */
    private ChatData chatData = new ChatData();
	public SendChatMessage() {
     	super(17);
     	
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("sendId", ""+sendId);
		map.put("receiveId", ""+receiveId);
		map.put("content", content);
		
	}

	@Override
	public void encode(IoBuffer in) {
    	state = in.getByte();
    	// Any state other than 1 reads nothing more and leaves chatData as its empty default, so
    	// getChatData only carries buffer data after a state of 1.
    	if(state == 1){
    		this.chatData.encode(in);
    	} 
	}

	public void setSendId(int sendId) {
		this.sendId = sendId;
	}

	public void setReceiveId(int receiveId) {
		this.receiveId = receiveId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public byte getState() {
		return state;
	}
	public ChatData getChatData() {
		return this.chatData;
	}

}
