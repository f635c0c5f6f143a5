// Stand-in for Umeng's push SDK; its server is not rebuilt: the token comes from the ACCS app key and ANDROID_ID.
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.taobao.accs.ACCSClient;
import com.taobao.agoo.TaobaoRegister;

import java.util.UUID;

public class PushAgent {
    static PushAgent instance;
    final Context context;
    UmengMessageHandler messageHandler;
    String deviceToken;

    private PushAgent(Context context) { this.context = context; }

    public static synchronized PushAgent getInstance(Context context) {
        return instance != null ? instance : (instance = new PushAgent(context.getApplicationContext()));
    }

    /**
     * These setters ignore their argument here; Umeng's PushAgent applies them to how
     * notifications are shown.
     */
    public void setNotificationOnForeground(boolean show) { }

    public void setDisplayNotificationNumber(int number) { }

    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { }

    public void register(IUmengRegisterCallback callback) {
        if (ACCSClient.config == null || !ACCSClient.config.tag.equals(TaobaoRegister.accsConfigTag)) {
            callback.onFailure("-1", "ACCS is not configured for tag " + TaobaoRegister.accsConfigTag);
            return;
        }
        String device = ACCSClient.config.appKey + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.onSuccess(deviceToken = UUID.nameUUIDFromBytes(device.getBytes()).toString().replace("-", ""));
    }

    /**
     * Always succeeds at once here, without the server binding the alias.
     */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(true, type + " alias " + alias);
    }
}
