/*
 * Static helpers that forward analytics calls to LeopardAnalytics and probe the device. The track
 * and trackTimerEnd overloads without attributes pass null, and trackEvent lets the SDK's
 * InvalidDataException through. GetSimCardNum and IsDevMode read
 * CustomApplication.sharedInstanceContext, so they need the application to be created first;
 * isAccessibilityEnabled takes its context as an argument.
 */
package cn.lannenia.supersdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.lannenia.analytics.LeopardAnalytics;
import cn.lannenia.analytics.exceptions.InvalidDataException;

import java.io.File;

import org.json.JSONObject;

public class WeliTool {

    public static void login(String userId) {
        LeopardAnalytics.login(userId);
    }

    public static void track(String eventName) {
        LeopardAnalytics.track(eventName, null);
    }

    public static void track(String eventName, JSONObject attributes) {
        LeopardAnalytics.track(eventName, attributes);
    }

    public static void trackTimerBegin(String eventName) {
        LeopardAnalytics.trackTimerBegin(eventName);
    }

    public static void trackTimerEnd(String eventName) {
        LeopardAnalytics.trackTimerEnd(eventName, null);
    }

    public static void trackTimerEnd(String eventName, JSONObject attributes) {
        LeopardAnalytics.trackTimerEnd(eventName, attributes);
    }

    public static void trackEvent(String appId, String eventId, JSONObject attributes) throws InvalidDataException {
        LeopardAnalytics.trackEvent(appId, eventId, attributes);
    }

    public static void flush() {
        LeopardAnalytics.flush();
    }

    public static boolean isDeviceRooted() {
        // A build signed with test keys, or an su binary in any of the four directories, marks the
        // device as rooted. |= keeps an earlier true.
        boolean rooted = Build.TAGS != null && Build.TAGS.contains("test-keys");
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/data/local/xbin/"}) {
            rooted |= new File(dir + "su").exists();
        }
        return rooted;
    }

    public static int GetSimCardNum() {
        TelephonyManager manager = (TelephonyManager) CustomApplication.sharedInstanceContext.getSystemService(Context.TELEPHONY_SERVICE);
        int num = 0;
        for (int slot = 0; slot < manager.getPhoneCount(); slot++) {
            // Only slots whose SIM is READY are counted, so absent or locked cards are not.
            if (manager.getSimState(slot) == TelephonyManager.SIM_STATE_READY) {
                num++;
            }
        }
        return num;
    }

    public static String IsEmulator() {
        String build = Build.FINGERPRINT + Build.MODEL + Build.HARDWARE + Build.PRODUCT;
        // The four build strings are joined and searched for any listed marker, e.g. hardware
        // "goldfish" gives "1". The result is a string, unlike the boolean probes.
        return build.matches(".*(generic|goldfish|ranchu|sdk_gphone|Android SDK built for).*") ? "1" : "0";
    }

    public static boolean IsDevMode() {
        // An unset setting defaults to 0, which reads as false.
        return Settings.Global.getInt(CustomApplication.sharedInstanceContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }
}
