/*
 * Robolectric tests of ToolsForUnity through CustomApplication and the SDK classes it calls. The
 * first test replays examples/calls.txt through UnityGame and checks that fragments of the
 * returned values, callbacks, queued analytics events and push answers appear in the captured log.
 * The others set device state through shadows, mock MobclickAgent statically, and inspect the
 * notification-settings intent. Each test sets up state before creating the application or making
 * the call, because the code under test reads that state when it runs.
 */
package cn.lannenia.supersdk;

import static org.junit.Assert.*;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.hardware.*;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ToolsForUnityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sampleCallsDoEveryJob() throws Exception {
        // ANDROID_ID must be set before onCreate hashes it into DeviceId_MD5, which GetDeviceId
        // returns as MD5 of "abc123".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        // Running onCreate again refreshes the static fields with the ANDROID_ID just set.
        app.onCreate();
        // The path is resolved against the working directory.
        System.setProperty("calls", "examples/calls.txt");
        new UnityGame().play();
        // Each entry is a fragment, not a whole log line, and order is not checked. No
        // wldevice.status property is set, so the device check reports "device check service not
        // reachable" through UnityGame's logging proxy.
        String[] expected = {"GetLeopardId: returned leopard-sample-app", "GetChannel: returned sample-channel",
            "GetDeviceId: returned e99a18c428cb38d5f260853678922e03", "callback onCheckStatusError[device check service not reachable]",
            "\"match\",\"properties\":{\"result\":\"win\",\"duration\":0},\"login_id\":\"player-42\"",
            "{\"item\":\"gem\"},\"login_id\":\"player-42\",\"time\"", ",\"app_id\":\"leopard-sample-app\"}",
            "{}]: threw cn.lannenia.analytics.exceptions.InvalidDataException", "{\"ret\":\"FAIL\"", "msg:uid alias player-42",
            "pay[6.0, gem, 10, 0.6, 1]", "msg:uid alias player-43", "saved /", "/cache/hegametech",
            "notification receiver:{\"display_type\":\"notification\",\"body\":{\"ticker\":\"Reward\",\"title\":\"Daily reward\"",
            "\"go_url\",\"url\":\"https:\\/\\/example.com\\/event\"}", "{\"ret\":\"SUCCESS\"", "IsOpenNotify: returned true", "TryGetRestoreSceneInviteCode: returned AB12"};
        for (String text : expected) {
            // The fragment serves as the assertion message, so a failure names the missing text.
            assertTrue(text, ShadowLog.getLogs().toString().contains(text));
        }
    }

    @Test
    public void deviceEnvironment() {
        // Each of the four setup lines makes one probe true; hardware "goldfish" matches the
        // emulator pattern.
        ShadowBuild.setTags("test-keys");
        ShadowBuild.setHardware("goldfish");
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        assertTrue(ToolsForUnity.IsDeviceRooted() && ToolsForUnity.IsEmulator() && ToolsForUnity.IsDevMode() && ToolsForUnity.IsAccessibilityEnabled());
        shadowOf(app.getSystemService(TelephonyManager.class)).setPhoneCount(2);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(1, TelephonyManager.SIM_STATE_READY);
        assertEquals(2, ToolsForUnity.GetSimCardNum());

        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The detector registers in its constructor, so the accelerometer must exist before
        // onCreate creates it.
        sensors.addSensor(accelerometer);
        app.onCreate();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, 9.75f, -1}).build());
        // The three float values are joined with ';', so -1 prints as "-1.0".
        assertEquals("0.5;9.75;-1.0", ToolsForUnity.Get3DInfos());
    }

    @Test
    public void umengStatisticsReachMobclickAgent() {
        Map<String, String> map = Collections.singletonMap("k", "v");
        // Closing the static mock restores the real MobclickAgent for later tests.
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            ToolsForUnity.UmengOnPageStart("P");
            ToolsForUnity.UmengOnEventValue("e", map, 7);
            agent.verify(() -> MobclickAgent.onPageStart("P"));
            // The context must be the application itself for this verification to match.
            agent.verify(() -> MobclickAgent.onEventValue(app, "e", map, 7));
        }
    }

    @Test
    public void notifyPermission() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(ToolsForUnity.IsOpenNotify());
        ToolsForUnity.OpenNotify();
        // OpenNotify starts the activity from the application, so the intent is recorded on the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
