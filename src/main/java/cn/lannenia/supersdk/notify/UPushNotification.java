/*
 * Sends a unicast notification to this device's own push token through the Umeng push HTTP API.
 * The work runs on a new thread, so send returns at once and the caller never learns the outcome.
 * The method builds the body, an optional start_time policy and the mipush flag, signs the request
 * and logs either the answer or the failure. The short overload sends immediately and opens the
 * app on click.
 */
package cn.lannenia.supersdk.notify;

import android.text.TextUtils;
import android.util.Log;

import cn.lannenia.supersdk.AppConstant;
import cn.lannenia.supersdk.CustomApplication;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class UPushNotification {

    public static void send(String title, String content, String ticker) {
        send(title, content, ticker, "", "");
    }

    public static void send(String title, String content, String ticker, String sendTime, String openUrl) {
        // When push is switched off, nothing is built or sent.
        if (!AppConstant.UM_IS_ACTIVE_PUSH) {
            return;
        }
        new Thread(() -> {
            try {
                // An empty openUrl gives after_open "go_app" and no url key, because putOpt skips
                // null; otherwise it gives "go_url" with the link.
                String url = TextUtils.isEmpty(openUrl) ? null : openUrl;
                JSONObject body = new JSONObject().put("ticker", ticker).put("title", title).put("text", content)
                        .put("after_open", url == null ? "go_app" : "go_url").putOpt("url", url);
                JSONObject message = new JSONObject().put("appkey", AppConstant.UM_APP_KEY).put("timestamp", "" + System.currentTimeMillis())
                        .put("type", "unicast").put("device_tokens", CustomApplication.UMPushToken)
                        .put("payload", new JSONObject().put("display_type", "notification").put("body", body))
                        .putOpt("policy", TextUtils.isEmpty(sendTime) ? null : new JSONObject().put("start_time", sendTime));
                if (AppConstant.UM_IsOpen_HuaWei || AppConstant.UM_IsOpen_MEI_ZU || AppConstant.UM_IsOpen_MI || AppConstant.UM_IsOpen_OPPO || AppConstant.UM_IsOpen_VIVO) {
                    message.put("mipush", true);
                }
                String api = System.getProperty("umeng.push.url", "https://msgapi.umeng.com/api/send");
                String data = message.toString();
                // The sign is the MD5 of "POST", the full URL, the exact body written below and
                // the master secret. If any byte differs, the server rejects the request.
                HttpURLConnection connection = (HttpURLConnection) new URL(api + "?sign=" + CustomApplication.md5("POST" + api + data + AppConstant.UM_APP_MASTER_SECRET)).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(data.getBytes("UTF-8"));
                // For an HTTP error status, getInputStream throws, and the catch logs the failure.
                Log.i(AppConstant.LOGTAG, "push answer: " + new String(connection.getInputStream().readAllBytes(), "UTF-8"));
            } catch (Exception e) {
                Log.e(AppConstant.LOGTAG, "push send failed", e);
            }
        }).start();
    }
}
