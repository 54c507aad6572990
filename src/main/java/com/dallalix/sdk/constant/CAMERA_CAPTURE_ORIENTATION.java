/*
 * Lists camera capture orientations and maps an integer index back to a constant by comparing it
 * with each constant's ordinal.
 */
package com.dallalix.sdk.constant;

/**
 * 摄像头采集画面方向
 */
public enum CAMERA_CAPTURE_ORIENTATION {
    /**
     * Declaration order fixes the ordinals that toOrientation matches, so reordering changes which
     * index maps to which value.
     */
    CAMERA_CAPTURE_ORIENTATION_0, CAMERA_CAPTURE_ORIENTATION_90, CAMERA_CAPTURE_ORIENTATION_180,
    CAMERA_CAPTURE_ORIENTATION_270, CAMERA_CAPTURE_ORIENTATION_SYSTEM;

    /**
     * 根据序号，获取对应的枚举。
     */
    public static CAMERA_CAPTURE_ORIENTATION toOrientation(int index) {
        if (index == CAMERA_CAPTURE_ORIENTATION_0.ordinal())
            return CAMERA_CAPTURE_ORIENTATION_0; // 采集方向0度
        else if (index == CAMERA_CAPTURE_ORIENTATION_90.ordinal())
            return CAMERA_CAPTURE_ORIENTATION_90; // 采集方向90度
        else if (index == CAMERA_CAPTURE_ORIENTATION_180.ordinal())
            return CAMERA_CAPTURE_ORIENTATION_180; // 采集方向180度
        else if (index == CAMERA_CAPTURE_ORIENTATION_270.ordinal())
            return CAMERA_CAPTURE_ORIENTATION_270; // 采集方向270度
        else if (index == CAMERA_CAPTURE_ORIENTATION_SYSTEM.ordinal())
            return CAMERA_CAPTURE_ORIENTATION_SYSTEM; // 跟随手机方向
        // Any unmatched index, such as -1 or 5, falls back to the 0-degree orientation.
        return CAMERA_CAPTURE_ORIENTATION_0;
    }
}
