// Stand-in for the UpdateAppUtils library; its dialog and notification are not rebuilt.
package model;

public class UpdateConfig {
    private String apkSaveName;
    private boolean force;

    /**
     * These setters discard their value here; UpdateAppUtils keeps them in the config it reads.
     */
    public void setCheckWifi(boolean checkWifi) { }

    public void setDebug(boolean debug) { }

    public void setNotifyImgRes(int res) { }

    public void setApkSaveName(String name) { apkSaveName = name; }

    public String getApkSaveName() { return apkSaveName; }

    public void setForce(boolean force) { this.force = force; }

    public boolean isForce() { return force; }

    public void setAlwaysShow(boolean alwaysShow) { }

    public void setThisTimeShow(boolean thisTimeShow) { }

    public void setShowNotification(boolean show) { }
}
