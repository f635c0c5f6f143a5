/*
 * Static entry points that the Unity side calls to reach native SDKs, with no state of its own.
 * Each method forwards to WeliTool, the Umeng analytics or game agents, UMengTool, the update
 * library, the notification helper, or fields held on CustomApplication. The getters return
 * whatever CustomApplication's static fields hold at the moment of the call. Umeng calls have an
 * order: UmengGameInit pre-initialises, UmengPrivacyOkInit runs the full init, and sign-in also
 * feeds the user id into UMengTool's push alias logic.
 */
package cn.lannenia.supersdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;

import cn.etouch.device.WlDevice;
import cn.etouch.device.callback.OnDeviceStatusListener;
import cn.lannenia.analytics.exceptions.InvalidDataException;
import cn.lannenia.supersdk.device.IDeviceValidCallback;
import cn.lannenia.supersdk.mob.MobLinkShare;
import cn.lannenia.supersdk.notify.UPushNotification;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import org.json.JSONObject;

import update.UpdateAppUtils;

public class ToolsForUnity {


    //输出 Leopard SDK 在 meta-data 中配置的APPID
    public static String GetLeopardId() {
        String appId = "";
        try {
            // Looks up this package's own ApplicationInfo with meta-data and reads the APPID
            // entry. String.valueOf turns a missing entry into the text "null" rather than
            // throwing. A failed package lookup only prints the exception, and the method returns
            // the initial empty string.
            ApplicationInfo appInfo = CustomApplication.
                    sharedInstanceContext.getPackageManager().
                    getApplicationInfo(CustomApplication.
                            sharedInstanceContext.getPackageName(), PackageManager.GET_META_DATA);
            appId = String.valueOf(appInfo.metaData.get("APPID"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    public static String GetDeviceId() {
        return CustomApplication.DeviceId_MD5;
    }

    public static String GetChannel() {
        return CustomApplication.App_CHANNEL;
    }

    public static void GetIsDeviceValid(final IDeviceValidCallback validListener) {
        // Wraps the caller's callback in the device SDK's listener and passes the integer status
        // or error text through unchanged. The result comes only through the callback, never as a
        // return value.
        WlDevice.checkDeviceStatus(new OnDeviceStatusListener() {
            @Override
            public void onCheckStatusResult(int status) {
                validListener.onCheckStatusResult(status);
            }

            @Override
            public void onCheckStatusError(String error) {
                validListener.onCheckStatusError(error);
            }
        });
    }

    public static void login(String userId) {
        WeliTool.login(userId);
    }

    public static void track(String eventName) {
        WeliTool.track(eventName);
    }

    public static void track(String eventName, JSONObject attributes) {
        WeliTool.track(eventName, attributes);
    }

    public static void trackTimerBegin(String eventName) {
        WeliTool.trackTimerBegin(eventName);
    }

    public static void trackTimerEnd(String eventName) {
        WeliTool.trackTimerEnd(eventName);
    }

    public static void trackTimerEnd(String eventName, JSONObject attributes) {
        WeliTool.trackTimerEnd(eventName, attributes);
    }

    /**
     * Unlike the other tracking calls, this one lets InvalidDataException from WeliTool reach the
     * caller, so the calling side must handle it.
     */
    public static void trackEvent(String appId, String eventId, JSONObject attributes) throws InvalidDataException {
        WeliTool.trackEvent(appId, eventId, attributes);
    }

    public static void flush() {
        WeliTool.flush();
    }

    public static String Get3DInfos() {
        if (CustomApplication.mAnalyticsData3DDetector.getSensorEvent() != null) {
            // Formats the detector's last sensor event as "x;y;z"; for example, values 0.1, 9.8
            // and 0.2 give "0.1;9.8;0.2". When no event has been recorded yet, the result is an
            // empty string.
            return CustomApplication.mAnalyticsData3DDetector.getSensorEvent().values[0] + ";"
                    + CustomApplication.mAnalyticsData3DDetector.getSensorEvent().values[1] + ";"
                    + CustomApplication.mAnalyticsData3DDetector.getSensorEvent().values[2];
        } else
            return "";
    }

    public static boolean IsDeviceRooted() {
        return WeliTool.isDeviceRooted();
    }

    public static int GetSimCardNum() {
        return WeliTool.GetSimCardNum();
    }

    public static boolean IsEmulator() {
        // WeliTool reports emulator status as a string. Only the exact value "1" counts as an
        // emulator; any other value gives false.
        return WeliTool.IsEmulator().equals("1");
    }

    public static boolean IsDevMode() {
        return WeliTool.IsDevMode();
    }

    //友盟返回Id
    public static String GetUmengId() {
        // Returns the configured app key constant, not a per-device identifier.
        return AppConstant.UM_APP_KEY;
    }

    //友盟PVO之前 函数
    public static void UmengGameInit() {
        // Call this first: it sets up the push connection client and the Umeng pre-init.
        // UmengPrivacyOkInit then does the full initialisation.
        UMengTool.UMengPreInit();
    }

    //友盟PVO之后 函数
    public static void UmengPrivacyOkInit() {
        UMengTool.UMengManualInit();
    }

    ///////////////////////////// 友盟统计系列函数 /////////////////////////////////////
    //统计页面
    public static void UmengOnPageStart(String name) {
        MobclickAgent.onPageStart(name); //手动统计页面("MainPage"为页面名称，可自定义)
    }

    /**
     * UMengTool.InitUmeng switches page collection to manual, so pages are recorded only through
     * these start and end calls, using the same name for both.
     */
    public static void UmengOnPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
    }

    //统计事件
    public static void UmengOnEvent(String eventId) {
        MobclickAgent.onEvent(CustomApplication.sharedInstance, eventId);
    }

    public static void UmengOnEvent(String eventId, String Label) {
        MobclickAgent.onEvent(CustomApplication.sharedInstance, eventId, Label);
    }

    public static void UmengOnEvent(String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(CustomApplication.sharedInstance, eventId, map);
    }

    public static void UmengOnEventObject(String eventId, Map<String, Object> map) {
        MobclickAgent.onEventObject(CustomApplication.sharedInstance, eventId, map);
    }

    public static void UmengOnEventValue(String eventId, Map<String, String> map, int du) {
        // du is passed to onEventValue as the numeric value attached to this event.
        MobclickAgent.onEventValue(CustomApplication.sharedInstance, eventId, map, du);
    }

    ///////////////////////////// 游戏数据统计系列函数 /////////////////////////////////////
    //游戏开始关卡
    public static void UmengStartLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    //游戏完成关卡
    public static void UmengFinishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }

    //游戏失败关卡
    public static void UmengFailLevel(String level) {
        UMGameAgent.failLevel(level);
    }

    public static void UmengBuy(String item, int amout, double price) {
        UMGameAgent.buy(item, amout, price);
    }

    public static void UmengPay(double totalAmount, double platformAmout, int sourceType) {
        UMGameAgent.pay(totalAmount, platformAmout, sourceType);
    }

    public static void UmengPay(double totalAmount, String item, int amount, double perPrice, int sourceType) {
        UMGameAgent.pay(totalAmount, item, amount, perPrice, sourceType);
    }

    public static void UmengExchange(double price, String Currency, double Num, int src, String item) {
        UMGameAgent.exchange(price, Currency, Num, src, item);
    }

    public static void UmengUse(String item, int amout, double price) {
        UMGameAgent.use(item, amout, price);
    }

    public static void UmengBonus(double price, int src) {
        UMGameAgent.bonus(price, src);
    }

    public static void UmengBonus(String item, int am, double price, int src) {
        UMGameAgent.bonus(item, am, price, src);
    }

    public static void UmengOnProfileSignIn(String id) {
        // Besides recording the sign-in, this hands the id to UMengTool.SetPushUid. That method
        // binds the id as the push alias once the push device token has also arrived, so sign-in
        // may come before or after push registration.
        UMGameAgent.onProfileSignIn(id);
        UMengTool.SetPushUid(id);
    }

    public static void UmengOnProfileSignIn(String provider, String id) {
        // Works like the one-argument form, but only id, not provider, becomes the push alias.
        UMGameAgent.onProfileSignIn(provider, id);
        UMengTool.SetPushUid(id);
    }

    public static void UmengSetPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    //更新
    public static void UpdateApp(String url, String title, String content, int mustUpdate) {
        // Builds the UI and behaviour config for the update library, then starts the update flow
        // for the APK at url. Only mustUpdate equal to 1 forces the update; 0 or 2 leave it
        // optional.
        final UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateLogoImgRes(R.drawable.ic_update);
        uiConfig.setUpdateBtnBgRes(R.drawable.bg_btn);
        uiConfig.setTitleTextColor(Color.BLACK);
        uiConfig.setTitleTextSize(18f);
        uiConfig.setContentTextColor(Color.parseColor("#30a641"));

        final UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setDebug(true);
        updateConfig.setNotifyImgRes(R.drawable.icon64);
        // Appending the current millisecond time gives calls made at different moments distinct
        // APK file names.
        updateConfig.setApkSaveName("hegametech" + System.currentTimeMillis());
        updateConfig.setForce(mustUpdate == 1);
        updateConfig.setAlwaysShow(true);
        updateConfig.setThisTimeShow(true);
        updateConfig.setShowNotification(true);

        UpdateAppUtils
                .getInstance()
                .apkUrl(url)
                .updateTitle(title)
                .updateContent(content)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .update();
    }

    public static void ShowNotify(String title, String content, String ticker) {
        // Both notify methods delegate to UPushNotification. The timed form also passes a send
        // time and a URL to open, as strings in whatever format that helper expects.
        UPushNotification.send(title, content, ticker);
    }

    public static void ShowNotifyOnTime(String title, String content, String ticker, String sendTime, String openUrl) {
        UPushNotification.send(title, content, ticker, sendTime, openUrl);
    }

    public static boolean IsOpenNotify() {
        // Asks CustomApplication whether notifications are enabled; OpenNotify delegates to
        // OpenNotifySetting on the Application instance.
        return CustomApplication.isNotifyEnabled();
    }

    public static void OpenNotify() {
        CustomApplication.sharedInstance.OpenNotifySetting();
    }

    public static String TryGetRestoreSceneInviteCode() {
        // Returns whatever invite code the share singleton currently holds, after logging it at
        // error level.
        Log.e(AppConstant.LOGTAG, "MobLinkShare.getInstance().InviteCode = " + MobLinkShare.getInstance().InviteCode);
        return MobLinkShare.getInstance().InviteCode;
    }

    public static boolean IsAccessibilityEnabled() {
        // Checks accessibility status using the application context stored on CustomApplication.
        return WeliTool.isAccessibilityEnabled(CustomApplication.sharedInstanceContext);
    }

    public static String GetGromoreId() {
        return AppConstant.Gromore_APP_ID;
    }
}
