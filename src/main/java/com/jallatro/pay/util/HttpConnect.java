/*
 * Performs one blocking GET on the stored URL per Connect call and returns the body decoded as
 * UTF-8, or logs the failure and returns null.
 */
package com.jallatro.pay.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送 GET 请求，返回应答内容，出错返回 null
 */
public class HttpConnect {
	private static final String TAG = "XOPayment:HttpConnect";
	private String url;

	public HttpConnect(String url) {
		this.url = url;
	}

	public String Connect() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Each timeout is 10 s, so an unresponsive server ends in null after about that long
			// per phase.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			// Bytes are collected whole before decoding, so a multibyte character split across two
			// reads still decodes correctly.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			PayLog.Log(TAG, "Connect error:" + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
