/*
 * Gson model describing a device's traits: user agent, distance and light sensor readings,
 * emulator and stillness markers, model, network type, OS version and sensor type. Each field is
 * bound by @SerializedName to a JSON key with the same name, so renaming a field keeps the
 * mapping. The getters and setters are plain accessors with no checks.
 */
package com.pelrorex.douqiu.xmsport.entity;

import com.google.gson.annotations.SerializedName;

public class AbnormalDevice {

    @SerializedName("agent")
    private String agent;
    /**
     * This and the other primitive doubles read as 0.0 when the key is missing from the JSON, so a
     * missing reading cannot be told apart from a real zero.
     */
    @SerializedName("distanceSensor")
    private double distanceSensor;
    /**
     * Integer is boxed here, unlike the double fields, so it stays null when absent. This also
     * applies to stillness.
     */
    @SerializedName("emulator")
    private Integer emulator;
    @SerializedName("lightSensor")
    private double lightSensor;
    @SerializedName("model")
    private String model;
    @SerializedName("network")
    private String network;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("sensorType")
    private String sensorType;
    @SerializedName("stillness")
    private Integer stillness;

    public String getAgent() {
        return agent;
    }

    public double getDistanceSensor() {
        return distanceSensor;
    }

    /**
     * This may return null. Unboxing it into an int, for example in a comparison such as
     * getEmulator() == 1, would throw a NullPointerException.
     */
    public Integer getEmulator() {
        return emulator;
    }

    public double getLightSensor() {
        return lightSensor;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSensorType() {
        return sensorType;
    }

    public Integer getStillness() {
        return stillness;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setDistanceSensor(double distanceSensor) {
        this.distanceSensor = distanceSensor;
    }

    public void setEmulator(Integer emulator) {
        this.emulator = emulator;
    }

    public void setLightSensor(double lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setStillness(Integer stillness) {
        this.stillness = stillness;
    }
}
