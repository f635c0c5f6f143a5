/*
 * Sets process-wide static state when the application is created: the application context, an MD5
 * of ANDROID_ID, the UMENG_CHANNEL metadata value, an empty push token and the accelerometer
 * detector. It then initializes UpdateAppUtils and MobSDK and makes MobLinkShare the MobLink
 * restore listener. The static fields and isNotifyEnabled are only usable after onCreate has run,
 * and WeliTool also reads sharedInstanceContext.
 */
package cn.lannenia.supersdk;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import cn.lannenia.supersdk.mob.MobLinkShare;

import com.mob.MobSDK;
import com.mob.moblink.MobLink;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import update.UpdateAppUtils;

public class CustomApplication extends Application {

    public static CustomApplication sharedInstance;
    public static Context sharedInstanceContext;
    public static String DeviceId_MD5 = "";
    public static String App_CHANNEL = "";
    public static String UMPushToken = "";
    public static AnalyticsData3DDetector mAnalyticsData3DDetector;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
        sharedInstanceContext = getApplicationContext();
        try {
            // String.valueOf turns a missing UMENG_CHANNEL key into the text "null"; if the
            // package is not found, the channel keeps its earlier value.
            App_CHANNEL = String.valueOf(getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null ANDROID_ID is hashed as "null". The test sets "abc123" and expects
        // e99a18c428cb38d5f260853678922e03.
        DeviceId_MD5 = md5(String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
        UMPushToken = "";
        mAnalyticsData3DDetector = new AnalyticsData3DDetector(this);
        UpdateAppUtils.init(this);
        MobSDK.init(this, AppConstant.MobAppKey, AppConstant.MobAppSecret);
        MobLink.setRestoreSceneListener(MobLinkShare.getInstance());
    }

    public static boolean isNotifyEnabled() {
        return ((NotificationManager) sharedInstanceContext.getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    public void OpenNotifySetting() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // The activity is started from the application context rather than an activity, which
        // requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static String md5(String text) {
        try {
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // Every Java platform must support MD5 and UTF-8 is a standard charset, so this only
            // rewraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
