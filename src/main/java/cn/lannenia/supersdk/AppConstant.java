/*
 * Holds the static configuration that the SDK glue reads: analytics and push keys, per-vendor push
 * switches, the log tag, a splash colour, and keys for the ad, link-sharing and analytics SDKs.
 * Other classes read these fields directly. For example, UMengTool builds its push connection key
 * from UM_APP_KEY, and ToolsForUnity hands UM_APP_KEY and Gromore_APP_ID back to the caller.
 */
package cn.lannenia.supersdk;

/**
 * 项目基础配置信息。
 * 包含：APPLicationID  UMAppKey
 */
public class AppConstant {
    //<--友盟推送配置（以下配置不要改动）-->
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String UM_MESSAGE_SECRET = "YOUR_UM_MESSAGE_SECRET";

    //<--友盟推送服务端消息筛选配置 参数配置同上-->
    public static final boolean UM_IsOpen_HuaWei = false;
    /**
     * Each vendor switch is a compile-time constant, so changing one means rebuilding the app.
     */
    public static final boolean UM_IsOpen_MEI_ZU = false;
    public static final boolean UM_IsOpen_MI = false;
    public static final boolean UM_IsOpen_OPPO = false;
    public static final boolean UM_IsOpen_VIVO = false;
    public static final boolean UM_IS_ACTIVE_PUSH = true;

    /**
     * Unlike the other keys, this one is read from a JVM system property when the class first
     * loads. Its value therefore comes from the process environment, and the second argument is
     * used only when the property is unset.
     */
    public static final String UM_APP_MASTER_SECRET = System.getProperty("umeng.master.secret", "");

    //<--魅族推送配置 参数配置同上-->
    public static final String UM_MEI_ZU_ID = "YOUR_MEI_ZU_ID";
    public static final String UM_MEI_ZU_KEY = "YOUR_MEI_ZU_KEY";

    //<--小米推送配置 参数配置同上-->
    public static final String UM_MI_ID = "YOUR_MI_ID";
    public static final String UM_MI_KEY = "YOUR_MI_KEY";

    //<--OPPO推送配置 参数配置同上-->
    public static final String UM_OPPO_KEY = "YOUR_OPPO_KEY";
    public static final String UM_OPPO_SECRET = "YOUR_OPPO_SECRET";

    //<--Log打印控制 -->
    public final static String LOGTAG = "unity_with_android";
    public static final String Splash_String_Color = "#000000";


    //<--Gromore控制 -->
    public final static String Gromore_APP_NAME = "烧脑解谜101Android_android";
    public final static String Gromore_APP_ID = "YOUR_GROMORE_APP_ID";
    public final static String Gromore_SPLASH_UNIT_ID = "YOUR_GROMORE_SPLASH_UNIT_ID";
    public final static String Gromore_SPLASH_CODE_ID = "YOUR_GROMORE_SPLASH_CODE_ID";

    //<--Mob控制 -->
    public static final String MobAppKey = "YOUR_MOB_APP_KEY";
    public static final String MobAppSecret = "YOUR_MOB_APP_SECRET";

    //<--Rangers控制 -->
    public static final String Rangers_APP_ID = "YOUR_RANGERS_APP_ID";

}
