// Stand-in for Mob's MobLink; its server is not rebuilt: a link's query parameters are the scene's.
package com.mob.moblink;

import android.app.Activity;
import android.net.Uri;

public class MobLink {
    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) { listener = restoreSceneListener; }

    public static void restoreScene(Activity activity) {
        Uri link = activity.getIntent().getData();
        if (link != null && listener != null) {
            Scene scene = new Scene();
            for (String name : link.getQueryParameterNames()) {
                scene.params.put(name, link.getQueryParameter(name));
            }
            listener.onReturnSceneData(activity, scene);
        }
    }
}
