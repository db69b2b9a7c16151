/*
 * Runnable walkthrough of the platform client: it starts StandInServer on its default port, logs
 * in two devices by MAC, sends a chat from the second to the first, then shows that the first
 * device's heartbeat brings the chat to the chat action's receiver. Every call goes through
 * HttpClientManager.sendMsg, which fills the reply into the message object passed in, and the
 * program prints each reply before stopping the server.
 */
package com.nortetra;

import com.nortetra.action.chat.SendChatMessageAction;
import com.nortetra.client.HttpClientManager;
import com.nortetra.message.chat.SendChatMessage;
import com.nortetra.message.user.HeartbeatMessage;
import com.nortetra.message.user.LoginMACMessage;
import com.nortetra.pojo.User;
import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/** README example: the stand-in server on 127.0.0.1:8765, two MAC logins, a chat, and the heartbeat that brings it. */
public class PlatformClientExample {

	/**
	 * The state and user read after sendMsg come from the reply decoded into this same message
	 * object.
	 */
	static User login(String mac) {
		LoginMACMessage login = new LoginMACMessage();
		login.setMAC(mac);
		login.setGameId(7);
		HttpClientManager.getInstance().sendMsg(login);
		System.out.println("login " + mac + ": state " + login.getState() + ", user " + login.getUser().getId() + " " + login.getUser().getNickName());
		return login.getUser();
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = StandInServer.start(StandInServer.DEFAULT_PORT);
		User me = login("00:11:22:33:44:55"), friend = login("66:77:88:99:aa:bb");
		SendChatMessage chat = new SendChatMessage();
		// The second user sends and the first receives, so the chat waits on the server for the
		// first user's heartbeat.
		chat.setSendId(friend.getId());
		chat.setReceiveId(me.getId());
		chat.setContent("你好");
		HttpClientManager.getInstance().sendMsg(chat);
		System.out.println("send chat: state " + chat.getState());

		// the heartbeat carries the chat to me and hands it to the chat action
		SendChatMessageAction.getInstance().setReceiver(m -> System.out.println("chat action got: "
				+ ((SendChatMessage) m).getChatData().getContent() + " from user " + ((SendChatMessage) m).getChatData().getSendId()));

		HeartbeatMessage heartbeat = new HeartbeatMessage();
		// The mark is the receiving device's MAC, which selects whose waiting messages come back.
		heartbeat.setMark(me.getMac());
		HttpClientManager.getInstance().sendMsg(heartbeat);
		System.out.println("heartbeat: state " + heartbeat.getState());
		server.stop(0);
	}
}
