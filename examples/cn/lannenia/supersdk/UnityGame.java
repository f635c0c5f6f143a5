/*
 * Runs a scripted play session under Robolectric, reading each line of the file named by the
 * system property calls. An open line starts an activity with a VIEW intent for the given link;
 * any other line calls the public static ToolsForUnity method of that name, with a JSON array as
 * its arguments, and logs the result. call picks an overload by name and argument count, and
 * convert turns each JSON value into the parameter's type. Before the script runs, a loopback
 * PushApiServer starts and its URL goes into umeng.push.url, which UPushNotification reads, so
 * every push sent during play reaches it.
 */
package cn.lannenia.supersdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.umeng.message.PushApiServer;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The example: plays the Unity game, calling ToolsForUnity by name as AndroidJavaClass.CallStatic does.
@RunWith(RobolectricTestRunner.class)
public class UnityGame {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        System.setProperty("umeng.master.secret", "helloworld");
        PushApiServer server = new PushApiServer(AppConstant.UM_APP_KEY, AppConstant.UM_APP_MASTER_SECRET);
        System.setProperty("umeng.push.url", server.url());
        // Splitting with limit 2 keeps a JSON argument list whole even if it contains spaces, e.g.
        // "pay [6.0,\"gem\",10,0.6,1]" gives "pay" and the array. A bare name gets "[]".
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.split(" ", 2);
            if (words[0].equals("open")) {
                // Creating the activity fires the lifecycle callback that MobSDK.init registered,
                // so MobLink restores the link's query parameters into MobLinkShare.
                Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(words[1]))).create();
            } else {
                Log.i("UnityGame", line + ": " + call(words[0], new JSONArray(words.length > 1 ? words[1] : "[]")));
            }
        }
        // Pushes are sent on background threads and delivered by a timer, so this pause gives them
        // time to reach the server before it stops.
        Thread.sleep(2000);
        server.stop();
    }

    private static String call(String name, JSONArray args) throws Exception {
        for (Method method : ToolsForUnity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // getMethods has no fixed order; an overload whose conversion throws
            // ClassCastException is skipped, and "no such method" comes back when nothing matches.
            if (method.getName().equals(name) && types.length == args.length()) {
                try {
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = convert(types[i], args.get(i));
                    }
                    // A void method yields "returned null".
                    return "returned " + method.invoke(null, values);
                } catch (ClassCastException e) {
                    // the arguments are another overload's
                } catch (InvocationTargetException e) {
                    return "threw " + e.getCause();
                }
            }
        }
        return "no such method";
    }

    private static Object convert(Class<?> type, Object value) {
        if (type == Map.class) {
            Map<String, Object> map = new HashMap<>();
            ((JSONObject) value).keys().forEachRemaining(key -> map.put(key, ((JSONObject) value).opt(key)));
            return map;
        } else if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Log.i("UnityGame", "callback " + method.getName() + Arrays.toString(args));
                return null;
            });
        }
        // JSON numbers become int or double for primitive parameters, e.g. 10 for a double
        // parameter becomes 10.0; other types are cast as they are.
        return type == int.class ? ((Number) value).intValue() : type == double.class ? (Object) ((Number) value).doubleValue() : type.cast(value);
    }
}
