/*
 * Puts loginType and mark into the parameter map. When the state byte is 1, it reads a count of
 * embedded messages, and each one is looked up by its int id through GameClient, filled from this
 * same buffer, and passed at once to its action.
 */
package com.nortetra.message.user;

import com.nortetra.GameClient;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.message.MessageNum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 3.心跳
 */
public class HeartbeatMessage extends AbstractMessage {

	private byte state;
	public String mark;
	private byte loginType;

	public List<MessageNum> replyMessageList = new ArrayList<MessageNum>();

	public HeartbeatMessage() {
		super(3);
	}

	@Override
	public void decode(Map<String, String> params) {

		params.put("loginType", loginType + "");
		params.put("mark", mark);
	}

	@Override
	public void encode(IoBuffer b) {

		state = b.getByte();
		if (state == 1) {

			int size = b.getInt();

			for (int i = 0; i < size; i++) {
				int msgId = b.getInt();

				MessageNum messageNum = GameClient.getInstance().getMessageNum(msgId);
				// An unknown id ends the whole loop and leaves the remaining bytes unread, because
				// only the matching message knows how many bytes it takes.
				if (messageNum == null) {
					System.out.println("接收消息号 ：" + msgId + " ,找不到组织！");
					return;
				}

				AbstractMessage repolyMessage = messageNum.getMessage();
				repolyMessage.encode(b);

				try {
					// A NoInitDoActionException from one action is printed, and the loop moves on
					// to the next entry, whose bytes follow directly.
					messageNum.getAction().doAction(repolyMessage);
				} catch (NoInitDoActionException e) {
					e.printStackTrace();
				}

			}
		}
	}

	//get set

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setLoginType(byte loginType) {
		this.loginType = loginType;
	}

	public byte getState() {
		return state;
	}

}
