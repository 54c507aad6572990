/*
 * Groups a list of devices of one type with a count of them. The constructor turns the raw int
 * type into a DEVICETYPE enum through DEVICETYPE.toDEVICETYPE.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.DEVICETYPE;

import java.util.List;

public class DeviceList {
    DEVICETYPE type;
    /**
     * Stored as passed, independent of devices.size().
     */
    int count;
    List<DeviceInfo> devices;

    public DeviceList(int type, int count, List<DeviceInfo> devices) {
        this.type = DEVICETYPE.toDEVICETYPE(type);
        this.count = count;
        this.devices = devices;
    }

    /**
     * Returns the enum's ordinal, which equals the constructor argument only where the conversion
     * maps ints by declaration position.
     */
    public int getType() {
        return type.ordinal();
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here.
     */
    public List<DeviceInfo> getDevices() {
        return devices;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceList{" +
                "type=" + type +
                ", count=" + count +
                ", devices=" + devices +
                '}';
    }
}
