/*
 * Starts Umeng analytics, game statistics and push in two stages, and ties push registration to
 * the signed-in user. UMengPreInit configures the push connection client and the Umeng pre-init.
 * UMengManualInit later runs the full analytics init, installs the push handlers, registers for a
 * device token, then starts the game agent. Two independent events each set a flag: the token
 * arriving in the register callback, and SetPushUid being called. TrySetAlians binds the user id
 * as the push alias only once both have happened, whichever comes last.
 */
package cn.lannenia.supersdk;

import android.content.Context;
import android.util.Log;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class UMengTool {

    /**
     * These three fields are shared between SetPushUid and the register callback; TrySetAlians
     * reads all of them to decide whether to bind the alias.
     */
    private static String useId = "";
    private static boolean isTokenGot = false;
    private static boolean isUidGot = false;


    public static void UMengPreInit() {
        Log.i(AppConstant.LOGTAG, "UMengPreInit");
        try {
            // A failure while configuring the push connection is only printed, so the Umeng
            // pre-init below still runs.
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + AppConstant.UM_APP_KEY);//覆盖默认appkey
            builder.setAppSecret(AppConstant.UM_MESSAGE_SECRET);
            builder.setTag("default");//自定义的Tag
            ACCSClient.init(CustomApplication.sharedInstanceContext, builder.build());
            TaobaoRegister.setAccsConfigTag(CustomApplication.sharedInstanceContext, "default"); //该Tag需要和AccsClientConfig的Tag一致
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(CustomApplication.sharedInstanceContext, AppConstant.UM_APP_KEY, CustomApplication.App_CHANNEL);//初始化友盟参数

    }


    public static void UMengManualInit() {
        Log.i(AppConstant.LOGTAG, "UMengManualInit");
        // Order inside matters: analytics is initialised with the Application context first, then
        // push setup and registration, then the game agent.
        InitUmeng();
        InitPushSDK();
        UMGameAgent.init(CustomApplication.sharedInstanceContext);
    }


    private static void InitUmeng() {
        // Passes the message secret as the push secret argument and marks the device type as a
        // phone.
        UMConfigure.init(CustomApplication.sharedInstanceContext, AppConstant.UM_APP_KEY, CustomApplication.App_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
                AppConstant.UM_MESSAGE_SECRET);   //统计初始化
        UMConfigure.setLogEnabled(false); //关闭打印

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setProcessEvent(true);//支持多进程打点
    }


    private static void InitPushSDK() {
        Log.i(AppConstant.LOGTAG, "InitPushSDK");
        PushAgent mPushAgent = PushAgent.getInstance(CustomApplication.sharedInstanceContext);

        pushAdvancedFunction(CustomApplication.sharedInstanceContext);
        // With this set to false, push notifications are not displayed while the app is in the
        // foreground.
        mPushAgent.setNotificationOnForeground(false);

        // 注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(AppConstant.LOGTAG, "deviceToken --> " + deviceToken);

                // Stores the token on CustomApplication and sets the flag before calling
                // TrySetAlians. If a uid already came in, the alias is bound right away.
                CustomApplication.UMPushToken = deviceToken;
                isTokenGot = true;
                TrySetAlians();
            }

            @Override
            public void onFailure(String code, String desc) {
                // On failure isTokenGot stays false, so a later SetPushUid alone will not bind an
                // alias.
                Log.i(AppConstant.LOGTAG, "register failure：" + "--> " + "code:" + code + ",desc:" + desc);
            }
        });
        registerDeviceChannel(CustomApplication.sharedInstanceContext);
    }


    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);
        // Each override calls super first to keep the default handling, and only adds a log of the
        // raw message.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(AppConstant.LOGTAG, "custom receiver:" + msg.getRaw().toString());
            }

            /**
             * 通知消息的回调方法
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                Log.i(AppConstant.LOGTAG, "notification receiver:" + msg.getRaw().toString());
            }
        };

        // The click handlers likewise keep the default behaviour through super and only log the
        // raw payload.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(AppConstant.LOGTAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(AppConstant.LOGTAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(AppConstant.LOGTAG, "click dismissNotification: " + msg.getRaw().toString());
            }

        };

        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Synchronized together with TrySetAlians, so both use the class lock. Example: sign-in before
     * the token sets isUidGot but binds nothing; when onSuccess later sets isTokenGot and calls
     * TrySetAlians, the stored useId is bound. Calling again with a new uid while the token is
     * present binds the new id.
     */
    public static synchronized void SetPushUid(String uid) {
        isUidGot = true;
        useId = uid;
        TrySetAlians();
    }

    private static synchronized void TrySetAlians() {
        if (isUidGot && isTokenGot) {
            // Uses the literal alias type "uid"; the outcome is only logged, not retried.
            PushAgent.getInstance(CustomApplication.sharedInstanceContext).setAlias(useId, "uid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i(AppConstant.LOGTAG, "setAlias " + isSuccess + " msg:" + message);
                }
            });
        }
    }

    // 厂商推送通道未启用
    private static void registerDeviceChannel(Context context) {
    }

}
