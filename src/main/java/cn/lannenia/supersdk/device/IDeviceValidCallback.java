/*
 * Receives a device check outcome: a status code, or an error message.
 */
package cn.lannenia.supersdk.device;

public interface IDeviceValidCallback {
    void onCheckStatusResult(int status);

    void onCheckStatusError(String error);
}
