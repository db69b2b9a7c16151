/*
 * Redeems a pay code on a background thread: it sends a GET request made from the host's URL, the
 * SDK ids, the code and the package name, reads the JSON "paycode" array and applies the purchase
 * named by its fourth entry. All messages are posted as toasts through MainJava.mHandler.
 */
package com.jallatro.payment;

import android.content.Context;

import com.brivira.jarsdk.MainJava;
import com.brivira.jarsdk.core.BaiDu;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

final class RedeemTask implements Runnable {

	final RedeemCodeManager host;
	final String paycode;
	final Context context;

	RedeemTask(RedeemCodeManager host, String paycode, Context context) {
		this.host = host;
		this.paycode = paycode;
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			// The request is stored on the host rather than held locally.
			host.httpGet = new HttpGet(host.payCodeUrl + "?appid=" + BaiDu.apikey + "&gameid=" + BaiDu.appId + "&paycode=" + this.paycode + "&gamename=" + this.context.getPackageName());
			HttpResponse response = host.httpClient.execute(host.httpGet);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				String result = EntityUtils.toString(entity);
				String payres;
				String pname;
				try {
					JSONObject json = new JSONObject(result);

					JSONArray Jsonarray = json.getJSONArray("paycode");
					// An empty array ends the run with no toast, though the timeout check in
					// finally still runs.
					if (Jsonarray.length() <= 0) {
						return;
					}

					payres = Jsonarray.getString(0);
					// price and pay type are only validated, not used
					Integer.parseInt(Jsonarray.getString(1));
					Jsonarray.getString(2);
					pname = Jsonarray.getString(3);
				} catch (Exception ex) {
					MainJava.mHandler.post(new ToastRunnable(host, "兑换访问出错,请稍候再试或与客服联系."));
					ex.printStackTrace();
					return;
				}

				try {
					// Either marker text in the first entry rejects the code.
					if (payres.contains("失败") || payres.contains("无效")) {
						MainJava.mHandler.post(new ToastRunnable(host, "兑换码无效！"));
						return;
					}

					MainJava.mHandler.post(new ToastRunnable(host, "兑换码使用成功!"));
					PaymentManager.applyPurchase(pname);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			// Errors before host.timeout has passed since host.lastRequestTime show the connection
			// message; later ones get only the timeout message in finally.
			if (System.currentTimeMillis() - host.lastRequestTime < host.timeout) {
				MainJava.mHandler.post(new ToastRunnable(host, "连接兑换服务器失败,请检查您的网络或稍候再试."));
			}
			ex.printStackTrace();
		} finally {
			if (System.currentTimeMillis() - host.lastRequestTime >= host.timeout) {
				MainJava.mHandler.post(new ToastRunnable(host, "连接服务器超时,请检查您的网络或稍候再试."));
			}
			// This runs on every path, so the host's client can't be used for a second request.
			host.httpClient.getConnectionManager().shutdown();
		}
	}
}
