/*
 * Lists stream kinds (main and dual video, audio, VMP, mixed audio) and converts an integer index
 * to one by ordinal.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: STREAM_TYPE
 * @Description: 流类型枚举
 */
public enum STREAM_TYPE {
    STREAM_TYPE_MAIN_VIDEO, STREAM_TYPE_DUAL_VIDEO, STREAM_TYPE_AUDIO, STREAM_TYPE_VMP, STREAM_TYPE_MIX_AUDIO;

    public static STREAM_TYPE toStreamType(int index) {
        if (index == STREAM_TYPE_MAIN_VIDEO.ordinal())
            return STREAM_TYPE_MAIN_VIDEO;
        else if (index == STREAM_TYPE_DUAL_VIDEO.ordinal())
            return STREAM_TYPE_DUAL_VIDEO;
        else if (index == STREAM_TYPE_AUDIO.ordinal())
            return STREAM_TYPE_AUDIO;
        else if (index == STREAM_TYPE_VMP.ordinal())
            return STREAM_TYPE_VMP;
        else if (index == STREAM_TYPE_MIX_AUDIO.ordinal())
            return STREAM_TYPE_MIX_AUDIO;
        // Indexes outside 0 to 4 default to the main video stream, so a bad value is reported as
        // video rather than rejected.
        return STREAM_TYPE_MAIN_VIDEO;
    }
}
