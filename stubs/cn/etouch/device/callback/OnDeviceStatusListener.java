// Stand-in for Weli's device check SDK.
package cn.etouch.device.callback;

public interface OnDeviceStatusListener {
    void onCheckStatusResult(int status);

    void onCheckStatusError(String error);
}
