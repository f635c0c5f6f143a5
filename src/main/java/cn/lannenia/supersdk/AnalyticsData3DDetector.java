/*
 * Keeps the latest accelerometer reading: the constructor registers with the sensor service at the
 * normal rate, each onSensorChanged replaces the stored event, and getSensorEvent returns it, or
 * null before the first reading.
 */
package cn.lannenia.supersdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AnalyticsData3DDetector implements SensorEventListener {

    private SensorEvent mSensorEvent;

    public AnalyticsData3DDetector(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public SensorEvent getSensorEvent() {
        return mSensorEvent;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        mSensorEvent = event;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
