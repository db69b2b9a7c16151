/*
 * Sends one message per call by HTTP POST. sendMsg gets the form fields from decodeBody, and post
 * URL-encodes them and returns the raw reply bytes. encodeBody then reads those bytes back into
 * the same message. Last, the message id selects a MessageNum from GameClient, whose action, if it
 * has one, receives the filled message. Every call opens and closes its own connection, so the
 * singleton is the only state shared.
 */
package com.nortetra.client;

import com.nortetra.GameClient;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.message.MessageNum;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 与平台服务器通信。A message's fields go to the platform server as form parameters; the reply is
 * read into the same message, which is then handed to its action.
 */
public class HttpClientManager {

	/**
	 * Created on the first getInstance call, not when the class loads.
	 */
	private static HttpClientManager manager = null;

	public static HttpClientManager getInstance() {
		if (manager == null) {
			manager = new HttpClientManager();
		}
		return manager;
	}

	/**
	 * The platform address is the setting "server.address" (host:port), this machine by default.
	 */
	public String getServerUrl() {
		// The property is read again on every call, so a changed setting applies to the next
		// message.
		return "http://" + System.getProperty("server.address", "127.0.0.1:8765") + "/platform";
	}

	/**
	 * Sends the message and reads the reply into it. False when the server could not be reached
	 * or sent no body.
	 */
	public boolean sendMsg(AbstractMessage message) {
		byte[] reply;
		try {
			// Any failure while building or posting the form, including a timeout, is printed and
			// gives false, and the message stays unread.
			reply = post(message.decodeBody());
		} catch (Exception e) {
			System.out.println("消息 " + message.getMessageId() + " 发送失败: " + e);
			return false;
		}
		// An empty body is never parsed, so the message keeps the values it had before sending.
		if (reply.length == 0) {
			return false;
		}
		message.encodeBody(new IoBuffer(reply));

		// The action runs only after the reply has been read, so it sees the server's values.
		MessageNum num = GameClient.getInstance().getMessageNum(message.getMessageId());
		if (num != null && num.getAction() != null) {
			try {
				num.getAction().doAction(message);
			} catch (NoInitDoActionException e) {
				// Nothing receives this id; the caller still holds the message with the reply read.
			}
		}
		return true;
	}

	private byte[] post(Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// A field never set is left out.
			if (e.getValue() == null) {
				continue;
			}
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}

		HttpURLConnection conn = (HttpURLConnection) new URL(getServerUrl()).openConnection();
		try {
			// Ten seconds each for connecting and for reading; going past either throws, and
			// sendMsg returns false.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = in.read(b)) != -1) {
				data.write(b, 0, n);
			}
			in.close();
			return data.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
