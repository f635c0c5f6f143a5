// Stand-in for Weli's device check SDK; its service is not rebuilt: the answer is the property wldevice.status.
package cn.etouch.device;

import cn.etouch.device.callback.OnDeviceStatusListener;

public class WlDevice {
    public static void checkDeviceStatus(OnDeviceStatusListener listener) {
        String status = System.getProperty("wldevice.status");
        if (status == null) {
            listener.onCheckStatusError("device check service not reachable");
        } else {
            listener.onCheckStatusResult(Integer.parseInt(status));
        }
    }
}
