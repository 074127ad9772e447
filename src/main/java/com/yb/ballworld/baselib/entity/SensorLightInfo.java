/*
 * Holds a single float reading set at construction; the field stays public and mutable.
 */
package com.yb.ballworld.baselib.entity;

/**
 * The last brightness (lux) the light sensor reported.
 */
public class SensorLightInfo {

    public float brightness;

    public SensorLightInfo(float brightness) {
        this.brightness = brightness;
    }
}
