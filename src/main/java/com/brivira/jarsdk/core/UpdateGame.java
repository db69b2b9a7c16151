/*
 * Asks a remote server whether a newer build exists and which payment mode each carrier should
 * use, stores the answers in the "updateGame" SharedPreferences, and may show an upgrade dialog.
 * The constructor opens the preferences and starts a background thread. Its runnable builds the
 * request URL, sendUrl performs the GET, and ReadDate parses the JSON through the get* helpers,
 * which both return a value and persist it. When the server version is higher, ReadDate hands off
 * to handlerpay so the dialog is shown on the handler's thread rather than the network thread.
 */
package com.brivira.jarsdk.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGame {

    /**
     * The four carrier payment modes default to "sms" until a server response replaces them.
     */
    public static String cmccPayalipa = "sms";

    public static String MMPayalipa = "sms";

    public static String woPayalipa = "sms";

    public static String ctPayalipa = "sms";

    public static int updateversion;

    public static String update;

    public static String updateUrl;

    public static String Updatememo;

    /**
     * Shared by all the static helpers; while it is null, setValue drops writes and the getters
     * return fixed fallbacks.
     */
    public static SharedPreferences sPupdate;

    protected static boolean testMode = false;

    static String isupdatestate;

    /**
     * Process-wide guard: only the first runnable that sees false sends the version request, so
     * later instances skip the network call.
     */
    public static boolean isNewGame = false;

    protected static String updateSendUrl = "http://" + System.getProperty("server.address", "127.0.0.1:8765") + "/androidads/updatestate.jsp";

    /**
     * The runnable field is read when the thread runs, not when the thread is created. Field
     * initializers finish before the constructor starts the thread, so the field is set by then.
     * Exceptions are only printed.
     */
    Thread thread = new Thread() {
        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public String appID;

    /**
     * Reads the static update flag, so getUpdate must run first, and ReadDate keeps that order.
     * The URL is stored only when the flag is "y"; a missing key returns "nothing" without
     * storing.
     */
    public static String getUrl(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("url");
            if (update.equals("y")) {
                setValue("upurl", upversion);
            }
        } catch (JSONException e) {
            upversion = "nothing";
        }
        return upversion;
    }

    /**
     * Only a "y" is stored, so a later non-"y" answer leaves an earlier stored "y" in place. A
     * missing key returns "no".
     */
    public static String getUpdate(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("update");
            if (upversion.equals("y")) {
                setValue("update", upversion);
            }
        } catch (JSONException e) {
            upversion = "no";
        }
        return upversion;
    }

    /**
     * A missing or non-numeric upversion yields 0, and that value is not stored.
     */
    public static int getUpversion(JSONObject json) {
        int upversion;
        try {
            upversion = json.getInt("upversion");
            if (update.equals("y")) {
                setValue("upversion", upversion);
            }
        } catch (JSONException e) {
            upversion = 0;
        }
        return upversion;
    }

    /** 如果服务器返回"isupdate":"yes",则不能点取消 */
    public static String getUpdateState(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("isupdate");
            // Stored on every response, unlike the update fields, so the dialog's cancel button
            // follows the latest answer.
            setValue("isupdate", upversion);
        } catch (JSONException e) {
            upversion = "no";
        }
        return upversion;
    }

    /**
     * The four carrier helpers share one pattern: they store whatever the server sent, or return
     * "sms" without storing when the key is missing.
     */
    public static String getYiDongPayState(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("cmccalipay");
            setValue("cmccalipay", upversion);
        } catch (JSONException e) {
            upversion = "sms";
        }
        return upversion;
    }

    public static String getMMPayState(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("mmalipay");
            setValue("mmalipay", upversion);
        } catch (JSONException e) {
            upversion = "sms";
        }
        return upversion;
    }

    public static String getUnicomPayState(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("woalipay");
            setValue("woalipay", upversion);
        } catch (JSONException e) {
            upversion = "sms";
        }
        return upversion;
    }

    public static String getCTPayState(JSONObject json) {
        String upversion;
        try {
            upversion = json.getString("ctalipay");
            setValue("ctalipay", upversion);
        } catch (JSONException e) {
            upversion = "sms";
        }
        return upversion;
    }

    /**
     * Writes only when the text has changed and the update flag is "y". On a missing key the
     * default upgrade notice is returned but not stored.
     */
    public static String getUpdateMemo(JSONObject json) {
        String upmemo;
        try {
            upmemo = json.getString("upmemo");
            String oldmemo = getStringValue("upmemo", "no");
            if (!oldmemo.equals(upmemo) && update.equals("y")) {
                setValue("upmemo", upmemo);
            }
        } catch (JSONException e) {
            upmemo = "您好,由于您当前版本较低,请进行版本升级.";
        }
        return upmemo;
    }

    /**
     * Bound to the constructing thread's looper. Message 1002 repeats ReadDate's version check
     * before showing the dialog.
     */
    public Handler handlerpay = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

            case 1002:

                if (update.equals("y")) {
                    if (updateversion > PubUtil.getVserionCode(acTnew)) {
                        updateGame();
                    }
                }
                break;
            }
        }

    };

    Context acTnew;

    public UpdateGame(Context act) {
        acTnew = act;
        // The preferences are opened before the thread starts, so the helpers called from ReadDate
        // can persist values.
        sPupdate = act.getSharedPreferences("updateGame", Context.MODE_PRIVATE);
        if (!thread.isAlive()) {
            thread.start();
        }
    }

    /**
     * 弹出升级提示对话框
     */
    public void updateGame() {

        // The message, URL and cancel rule all come from stored preferences rather than the
        // in-memory fields.
        String quit_content = getStringValue("upmemo", "您好,由于您当前版本较低,请进行版本升级.");
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(acTnew);
        builder.setTitle("升级提醒");
        builder.setMessage(quit_content);
        builder.setPositiveButton("立即升级",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent;
                        intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(getStringValue("upurl", "")));

                        acTnew.startActivity(intent);
                        // The process ends right after the download link is launched, so the old
                        // build does not keep running behind it.
                        System.exit(0);
                    }
                });
        // Only an exact "yes" hides the cancel button; any other stored value, including the
        // default "no", shows it.
        if (!getStringValue("isupdate", "no").equals("yes")) {
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                int whichButton) { // 取消退出
                            dialog.dismiss(); // 关闭窗口
                        }
                    });
        }
        // 屏蔽搜索键，且对话框不可取消
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                // Returning true consumes the search key. Together with setCancelable(false), this
                // means the dialog closes only through its buttons.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        }).setCancelable(false).create().show();
    } // end updateGame

    /** 存放一些设置 */
    public static void setValue(String name, String value) {

        if (sPupdate != null) {
            // commit writes synchronously, so the value is saved before this returns.
            sPupdate.edit().putString(name, value).commit();
        }
    }

    /** 存放一些设置 */
    public static void setValue(String name, int value) {

        if (sPupdate != null) {
            sPupdate.edit().putInt(name, value).commit();
        }
    }

    public static String getStringValue(String name, String value) {

        if (sPupdate == null) {
            // With no preferences yet, every string lookup returns empty rather than the given
            // default.
            return "";
        }
        return sPupdate.getString(name, value);
    }

    public static int getIntValue(String name, int value) {
        if (sPupdate == null) {
            // Returns 1, not the caller's default, when the preferences are missing.
            return 1;
        }
        return sPupdate.getInt(name, value);
    }

    // 更新version信息
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // 传版本号
            updateSendUrl = "http://" + getWapIP_list()
                    + "/androidads/updatestate.jsp?packagename="
                    + acTnew.getPackageName() + "&version="
                    + PubUtil.getVserionCode(acTnew) + "&appid="
                    + BaiDu.getApp();

            if (!UpdateGame.isNewGame) {
                UpdateGame.isNewGame = true;
                sendUrl(updateSendUrl);
            }
        }
    };

    // 赋值
    public void ReadDate(JSONObject json) {
        update = getUpdate(json);
        updateUrl = getUrl(json);
        Updatememo = getUpdateMemo(json);
        updateversion = getUpversion(json);
        isupdatestate = getUpdateState(json);

        cmccPayalipa = getYiDongPayState(json);
        MMPayalipa = getMMPayState(json);
        woPayalipa = getUnicomPayState(json);
        ctPayalipa = getCTPayState(json);

        if (update.equals("y")) {
            if (updateversion > PubUtil.getVserionCode(acTnew)) {
                // This runs on the background thread, so the dialog is requested by message
                // instead of being shown here.
                handlerpay.sendEmptyMessage(1002);
            }
        }
    }

    /**
     * 发送到游戏服务器
     * 
     * @param orderurl
     */
    public void sendUrl(String orderurl) {
        HttpClient httpClient = new DefaultHttpClient();
        // Both values are 10000 ms, which limits the connect and each read wait to ten seconds.
        httpClient.getParams().setParameter("http.connection.timeout", 10000);
        httpClient.getParams().setParameter("http.socket.timeout", 10000);
        try {
            HttpGet httpGet = new HttpGet(orderurl);
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity responseEntity = response.getEntity();
            if (responseEntity != null) {
                String content = EntityUtils.toString(responseEntity);
                try {
                    // A body that is not JSON is only logged, so nothing is stored and no dialog
                    // appears.
                    JSONObject json = new JSONObject(content);
                    ReadDate(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, releasing the client's connections.
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * 随机IP列表
     * 
     * @return
     */
    private String getWapIP_list() {
        // 服务器列表取自系统属性 server.address（逗号分隔，默认本机）
        String list[] = System.getProperty("server.address", "127.0.0.1:8765").split(",");
        Random rand = new Random();
        // split always yields at least one entry, even for an empty property, so the bound is
        // positive and the index ranges from 0 to length-1.
        int idx = rand.nextInt(list.length);
        return list[idx];
    }

}
