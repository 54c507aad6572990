/*
 * Enumerates mic, speaker and camera device kinds, and toDEVICETYPE turns an ordinal index into
 * one; for example, 2 gives the camera.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: DEVICETYPE
 * @Description: 设备定义
 */
public enum DEVICETYPE {
    DEVICETYPE_MIC, DEVICETYPE_SPEAKER, DEVICETYPE_CAMERA;

    public static DEVICETYPE toDEVICETYPE(int index) {
        if (index == DEVICETYPE_MIC.ordinal())
            return DEVICETYPE_MIC;
        else if (index == DEVICETYPE_SPEAKER.ordinal())
            return DEVICETYPE_SPEAKER;
        else if (index == DEVICETYPE_CAMERA.ordinal())
            return DEVICETYPE_CAMERA;
        // Out-of-range indexes default to the mic.
        return DEVICETYPE_MIC;
    }
}
