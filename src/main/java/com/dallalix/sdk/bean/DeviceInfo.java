/*
 * Holds a device's id and name, with getters only. The tests take a device id from a list, pass it
 * back to the device manager and compare it with getCurrentDevice. toString quotes both fields.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 设备信息
 */
public class DeviceInfo {
    String deviceId; // 设备ID
    String deviceName; // 设备名称

    public DeviceInfo(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
