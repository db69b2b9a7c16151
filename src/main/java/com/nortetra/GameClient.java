/*
 * Holds the logged-in user in a lazily created shared instance and drives the heartbeat task
 * manager. loginOut stops the heartbeat before sending a logout message, loadMessage restarts it,
 * and getMessageNum maps protocol ids to MessageNum values.
 */
package com.nortetra;

import com.nortetra.client.HttpClientManager;
import com.nortetra.message.MessageNum;
import com.nortetra.message.user.LoginOutMessage;
import com.nortetra.pojo.User;
import com.nortetra.timertask.GameTaskManager;

/**
 * 平台客户端: the user logged in now, and the lookup of message ids.
 */
public class GameClient {

	private static GameClient client = null;

	public static GameClient getInstance() {
		if (client == null) {
			client = new GameClient();
		}
		return client;
	}

	private User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * 注销: tells the server the current user leaves and stops its heartbeat.
	 */
	public void loginOut() {
		// The heartbeat stops before the message is built; setUser must have been called, because
		// the user's id goes into the message.
		GameTaskManager.getInstance().quit();
		LoginOutMessage message = new LoginOutMessage();
		message.setUserId(user.getId());
		HttpClientManager.getInstance().sendMsg(message);
	}

	/**
	 * Starts the heartbeat again for the current user; the heartbeat brings what the server holds
	 * for that user.
	 */
	public void loadMessage() {
		GameTaskManager.getInstance().quit();
		GameTaskManager.getInstance().run();
	}

	/**
	 * The MessageNum with this protocol id, or null when there is none.
	 */
	public MessageNum getMessageNum(int messageId) {
		// Linear scan over all values; the first value with a matching id wins.
		for (MessageNum num : MessageNum.values()) {
			if (num.getMessageId() == messageId) {
				return num;
			}
		}
		return null;
	}
}
