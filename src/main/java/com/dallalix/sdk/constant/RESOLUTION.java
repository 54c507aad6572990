/*
 * Lists supported video resolutions and maps an integer index to one by ordinal.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: RESOLUTION
 * @Description: 分辨率定义
 */
public enum RESOLUTION {
    /**
     * Constants are not in size order: index 2 is 1280x720, index 3 is 480x270 and index 4 is
     * 960x540.
     */
    RESOLUTION_320x180, RESOLUTION_640x360, RESOLUTION_1280x720, RESOLUTION_480x270, RESOLUTION_960x540, RESOLUTION_1920x1080;

    public static RESOLUTION toResolution(int index) {
        if (index == RESOLUTION_320x180.ordinal())
            return RESOLUTION_320x180;
        else if (index == RESOLUTION_640x360.ordinal())
            return RESOLUTION_640x360;
        else if (index == RESOLUTION_1280x720.ordinal())
            return RESOLUTION_1280x720;
        else if (index == RESOLUTION_480x270.ordinal())
            return RESOLUTION_480x270;
        else if (index == RESOLUTION_960x540.ordinal())
            return RESOLUTION_960x540;
        else if (index == RESOLUTION_1920x1080.ordinal())
            return RESOLUTION_1920x1080;
        // Unmatched indexes fall back to 320x180.
        return RESOLUTION_320x180;
    }

}
