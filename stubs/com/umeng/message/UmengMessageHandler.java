// Stand-in for Umeng's push SDK.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) { }

    /**
     * Shows nothing here; Umeng's default handler posts the notification.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) { }
}
