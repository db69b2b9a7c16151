/*
 * Shows a dialog for a redeem code and, on confirm, hands the trimmed code to a RedeemTask on a
 * new thread, sharing this manager's client, URL, timeout and request time with it. ToastRunnable
 * reads its context from here.
 */
package com.jallatro.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 兑换码：输入框确定后在后台线程向兑换服务器查询（RedeemTask）。
 * 服务器主机取自系统属性 server.address（默认本机）。
 */
public final class RedeemCodeManager {

	HttpGet httpGet;
	String payCodeUrl = "http://" + System.getProperty("server.address", "127.0.0.1:8765") + "/androidads/paycode.jsp";
	HttpClient httpClient;
	long lastRequestTime;
	/** 毫秒 */
	long timeout = 10000L;
	Context context;

	public RedeemCodeManager(Context context) {
		this.context = context;
	}

	/**
	 * 显示兑换码输入框
	 * @param code
	 * 		预先填入的兑换码
	 */
	public void open(final Context ctx, String code) {
		final EditText input = new EditText(ctx);
		input.setText(code);
		new AlertDialog.Builder(ctx).setTitle("兑换码").setView(input)
				.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// RedeemTask 用完会关闭连接，所以每次新建
						httpClient = new DefaultHttpClient();
						// These keys are the Apache HttpClient connection and socket timeout
						// parameters, so each becomes 10000 ms.
						httpClient.getParams().setParameter("http.connection.timeout", (int) timeout);
						httpClient.getParams().setParameter("http.socket.timeout", (int) timeout);
						// Stamped on the click thread before the request thread starts.
						lastRequestTime = System.currentTimeMillis();
						new Thread(new RedeemTask(RedeemCodeManager.this, input.getText().toString().trim(), ctx)).start();
					}
				}).setNegativeButton("取消", null).show();
	}
}
