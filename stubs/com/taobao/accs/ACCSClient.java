// Stand-in for Taobao's ACCS SDK.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static AccsClientConfig config;

    public static void init(Context context, AccsClientConfig accsConfig) { config = accsConfig; }
}
