// Stand-in for Umeng's game statistics SDK: records each call in the log.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class UMGameAgent {
    /**
     * Only logs here; Umeng's UMGameAgent reports these game events to its statistics service.
     */
    private static void record(String call, Object... args) {
        Log.i("UMGameAgent", call + Arrays.toString(args));
    }

    public static void init(Context context) { record("init"); }

    public static void startLevel(String level) { record("startLevel", level); }

    public static void finishLevel(String level) { record("finishLevel", level); }

    public static void failLevel(String level) { record("failLevel", level); }

    public static void buy(String item, int amount, double price) { record("buy", item, amount, price); }

    public static void pay(double money, double coin, int source) { record("pay", money, coin, source); }

    public static void pay(double money, String item, int amount, double price, int source) { record("pay", money, item, amount, price, source); }

    public static void exchange(double money, String currency, double coin, int source, String order) { record("exchange", money, currency, coin, source, order); }

    public static void use(String item, int amount, double price) { record("use", item, amount, price); }

    public static void bonus(double coin, int trigger) { record("bonus", coin, trigger); }

    public static void bonus(String item, int amount, double price, int trigger) { record("bonus", item, amount, price, trigger); }

    public static void onProfileSignIn(String id) { record("onProfileSignIn", id); }

    public static void onProfileSignIn(String provider, String id) { record("onProfileSignIn", provider, id); }

    public static void setPlayerLevel(int level) { record("setPlayerLevel", level); }
}
