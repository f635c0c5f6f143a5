// Stand-in for Mob's SDK: init has MobLink watch the activities that are created.
package com.mob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mob.moblink.MobLink;

import java.lang.reflect.Proxy;

public class MobSDK {
    /**
     * The key and secret are ignored here, while Mob's SDK uses them to identify the app.
     */
    public static void init(Context context, String appKey, String appSecret) {
        Class<?> type = Application.ActivityLifecycleCallbacks.class;
        ((Application) context).registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[]{type}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityCreated")) {
                        MobLink.restoreScene((Activity) args[0]);
                    }
                    return null;
                }));
    }
}
