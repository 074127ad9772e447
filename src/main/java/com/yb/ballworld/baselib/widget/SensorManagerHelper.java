/*
 * Registers itself for the accelerometer, proximity and light sensors when built and turns their
 * events into state. Proximity and light readings go to static fields shared by all instances,
 * while acceleration changes set a moved flag on this instance. checkSensors then copies that flag
 * into stillness and checks for missing sensors, and resetData starts a new observation window.
 * unregister or stop must be called to end the listening begun in the constructor.
 */
package com.yb.ballworld.baselib.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.yb.ballworld.baselib.entity.SensorLightInfo;

/**
 * Listens to the accelerometer, the proximity and the light sensor, for the abnormal-device
 * report: whether the device lay still since the last reset, the last distance and brightness,
 * and whether the sensors a phone has are missing (an emulator is suspected then).
 */
public class SensorManagerHelper implements SensorEventListener {

    /** Movement smaller than this (m/s²) on every axis counts as lying still. */
    private static final float STILL_THRESHOLD = 0.1f;

    /**
     * Static: holds the last reading from whichever instance got it; 0 and null until a proximity
     * or light event arrives.
     */
    public static double distanceSensor;
    public static SensorLightInfo lightInfo;

    /**
     * True when the accelerometer or the light sensor is absent; proximity is not checked. Only
     * checkSensors updates it.
     */
    public boolean suspectEmulator;
    /** 1 when the device did not move since the last reset, else 0. */
    public int stillness;

    private final SensorManager sensorManager;
    private float[] lastAcceleration;
    private boolean moved;

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A sensor the device lacks is skipped, so it simply never reports.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY, Sensor.TYPE_LIGHT}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    /**
     * Updates suspectEmulator and stillness from what the sensors reported.
     */
    public void checkSensors() {
        suspectEmulator = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null
                || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
        // Reads moved as it is now; with no accelerometer events since resetData, moved stays
        // false and stillness is 1.
        stillness = moved ? 0 : 1;
    }

    /**
     * Starts a new stillness period.
     */
    public void resetData() {
        moved = false;
        // Clearing the baseline means the first event after a reset is not compared with a reading
        // from before it.
        lastAcceleration = null;
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void stop() {
        unregister();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                if (lastAcceleration != null) {
                    for (int i = 0; i < 3; i++) {
                        // Each axis is compared with the previous event, not with a fixed rest
                        // point: z going from 9.80 to 9.95 (0.15 > 0.1) marks moved, while drift
                        // of less than 0.1 per event never does.
                        if (Math.abs(event.values[i] - lastAcceleration[i]) > STILL_THRESHOLD) {
                            // moved only ever turns true here; only resetData clears it.
                            moved = true;
                        }
                    }
                }
                // The clone is needed because the framework may reuse the event and its values
                // array for later events.
                lastAcceleration = event.values.clone();
                break;
            case Sensor.TYPE_PROXIMITY:
                distanceSensor = event.values[0];
                break;
            case Sensor.TYPE_LIGHT:
                lightInfo = new SensorLightInfo(event.values[0]);
                break;
            default:
                break;
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
