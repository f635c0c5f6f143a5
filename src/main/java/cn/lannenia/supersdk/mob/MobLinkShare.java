/*
 * Singleton MobLink listener that stores the inviteCode query value of the latest restored scene
 * in InviteCode; it starts empty, and a scene without that parameter leaves the previous code in
 * place.
 */
package cn.lannenia.supersdk.mob;

import android.app.Activity;

import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

public class MobLinkShare implements RestoreSceneListener {

    private static final MobLinkShare instance = new MobLinkShare();
    public String InviteCode = "";

    public static MobLinkShare getInstance() {
        return instance;
    }

    @Override
    public void onReturnSceneData(Activity activity, Scene scene) {
        Object inviteCode = scene.getParams().get("inviteCode");
        if (inviteCode != null) {
            InviteCode = inviteCode.toString();
        }
    }
}
