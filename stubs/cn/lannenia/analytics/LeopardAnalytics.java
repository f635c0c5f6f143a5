// Stand-in for the Leopard analytics SDK: queues events as JSON; its server's stand-in logs them on flush.
package cn.lannenia.analytics;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.lannenia.analytics.exceptions.InvalidDataException;

import java.util.*;

import org.json.JSONObject;

public class LeopardAnalytics {
    private static final Map<String, Long> timers = new HashMap<>();
    private static final List<JSONObject> queue = new ArrayList<>();
    private static String loginId;

    public static void login(String id) { loginId = id; }

    public static void track(String name, JSONObject properties) { event(name, properties, null, null); }

    public static void trackTimerBegin(String name) { timers.put(name, SystemClock.elapsedRealtime()); }

    public static void trackTimerEnd(String name, JSONObject properties) {
        Long begun = timers.remove(name);
        event(name, properties, begun == null ? null : (SystemClock.elapsedRealtime() - begun) / 1000.0, null);
    }

    public static void trackEvent(String appId, String eventId, JSONObject properties) throws InvalidDataException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(eventId)) {
            throw new InvalidDataException("app id and event id must not be empty");
        }
        event(eventId, properties, null, appId);
    }

    public static void flush() {
        for (JSONObject event : queue) {
            Log.i("LeopardCollector", event.toString());
        }
        queue.clear();
    }

    private static void event(String name, JSONObject properties, Double duration, String appId) {
        try {
            JSONObject copy = new JSONObject(String.valueOf(properties == null ? "{}" : properties)).putOpt("duration", duration);
            queue.add(new JSONObject().put("event", name).put("properties", copy).putOpt("login_id", loginId)
                    .put("time", System.currentTimeMillis()).putOpt("app_id", appId));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
