// Stand-in for the UpdateAppUtils library: downloads the apk into the cache folder; no dialog.
package update;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils instance = new UpdateAppUtils();
    private static Context context;
    private String apkUrl, title, content;
    private UpdateConfig updateConfig;

    public static void init(Context appContext) { context = appContext; }

    public static UpdateAppUtils getInstance() { return instance; }

    public UpdateAppUtils apkUrl(String url) { apkUrl = url; return this; }

    public UpdateAppUtils updateTitle(String updateTitle) { title = updateTitle; return this; }

    public UpdateAppUtils updateContent(String updateContent) { content = updateContent; return this; }

    /**
     * The UI config argument is ignored in this stub, unlike the library, which uses it to style
     * its update dialog.
     */
    public UpdateAppUtils uiConfig(UiConfig config) { return this; }

    public UpdateAppUtils updateConfig(UpdateConfig config) { updateConfig = config; return this; }

    public void update() {
        String url = apkUrl;
        File apk = new File(context.getCacheDir(), updateConfig.getApkSaveName() + ".apk");
        Log.i("UpdateAppUtils", title + ": " + content + (updateConfig.isForce() ? " (forced)" : ""));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, apk.toPath());
                Log.i("UpdateAppUtils", "saved " + apk);
            } catch (Exception e) {
                apk.delete();
                Log.e("UpdateAppUtils", "download failed: " + e);
            }
        }).start();
    }
}
