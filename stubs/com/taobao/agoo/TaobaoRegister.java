// Stand-in for Taobao's agoo SDK.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static String accsConfigTag;

    public static void setAccsConfigTag(Context context, String tag) { accsConfigTag = tag; }
}
