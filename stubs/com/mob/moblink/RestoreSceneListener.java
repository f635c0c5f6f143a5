// Stand-in for Mob's MobLink.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    void onReturnSceneData(Activity activity, Scene scene);
}
