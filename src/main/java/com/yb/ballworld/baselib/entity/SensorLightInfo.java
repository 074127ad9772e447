package com.yb.ballworld.baselib.entity;

/**
 * 光线传感器读数: the last brightness (lux) the light sensor reported.
 */
public class SensorLightInfo {

    public float brightness;

    public SensorLightInfo(float brightness) {
        this.brightness = brightness;
    }
}
