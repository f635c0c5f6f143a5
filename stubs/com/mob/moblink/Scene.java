// Stand-in for Mob's MobLink.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    final HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> getParams() { return params; }
}
