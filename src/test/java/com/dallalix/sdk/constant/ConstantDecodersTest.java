/*
 * Checks each constant decoder with one known code and one code it does not know, fixing both the
 * mapping and the fallback. The fallbacks differ by type: orientation falls back to 0,
 * H264_PROFILE to baseline and DEVICETYPE to MIC. Other types fall back to a catch-all: OTHER,
 * SDK_UNKNOWN_ERROR, RESOLUTION_320x180, KRTC_LOG_LEVEL_ALL and STREAM_TYPE_MAIN_VIDEO. Code that
 * turns native ints into enums inherits these values.
 */
package com.dallalix.sdk.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantDecodersTest {

    @Test
    public void eachDecoderMapsAKnownCodeAndFallsBackOnAnUnknownOne() {
        assertEquals(CAMERA_CAPTURE_ORIENTATION.CAMERA_CAPTURE_ORIENTATION_270, CAMERA_CAPTURE_ORIENTATION.toOrientation(3));
        assertEquals(CAMERA_CAPTURE_ORIENTATION.CAMERA_CAPTURE_ORIENTATION_0, CAMERA_CAPTURE_ORIENTATION.toOrientation(5));
        assertEquals(DEVICETYPE.DEVICETYPE_CAMERA, DEVICETYPE.toDEVICETYPE(2));
        // A negative code is handled like any other unknown one.
        assertEquals(DEVICETYPE.DEVICETYPE_MIC, DEVICETYPE.toDEVICETYPE(-1));
        assertEquals(H264_PROFILE.H264_PROFILE_BASELINE, H264_PROFILE.toH264profile(0));
        assertEquals(H264_PROFILE.H264_PROFILE_BASELINE, H264_PROFILE.toH264profile(7));
        assertEquals(KRTC_LOG_LEVEL.KRTC_LOG_LEVEL_OFF, KRTC_LOG_LEVEL.toLogLevel(7));
        // 7 decodes to OFF, while 8 falls back to ALL.
        assertEquals(KRTC_LOG_LEVEL.KRTC_LOG_LEVEL_ALL, KRTC_LOG_LEVEL.toLogLevel(8));
        assertEquals(RESOLUTION.RESOLUTION_480x270, RESOLUTION.toResolution(3));
        assertEquals(RESOLUTION.RESOLUTION_320x180, RESOLUTION.toResolution(6));
        // RTC_SDK_ERROR and RTC_SDK_WARNING decode through methods named toDeviceType.
        assertEquals(RTC_SDK_ERROR.ERROR, RTC_SDK_ERROR.toDeviceType(1));
        assertEquals(RTC_SDK_ERROR.OTHER, RTC_SDK_ERROR.toDeviceType(-1));
        assertEquals(RTC_SDK_WARNING.SUCCESS, RTC_SDK_WARNING.toDeviceType(0));
        assertEquals(RTC_SDK_WARNING.OTHER, RTC_SDK_WARNING.toDeviceType(2));
        assertEquals(SDK_ERROR_NO.SDK_SNAPSHOTVIDEO_OUTTIME_ERROR, SDK_ERROR_NO.toErrorNo(14));
        // An error number outside the known set becomes SDK_UNKNOWN_ERROR, not an exception.
        assertEquals(SDK_ERROR_NO.SDK_UNKNOWN_ERROR, SDK_ERROR_NO.toErrorNo(99));
        assertEquals(STREAM_TYPE.STREAM_TYPE_MIX_AUDIO, STREAM_TYPE.toStreamType(4));
        assertEquals(STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO, STREAM_TYPE.toStreamType(5));
        assertEquals(VIDEO_TYPE.VIDEO_TYPE_RGBA8888, VIDEO_TYPE.toVideoType(0));
        // Code 1 already falls back to VIDEO_TYPE_UNKNOWN.
        assertEquals(VIDEO_TYPE.VIDEO_TYPE_UNKNOWN, VIDEO_TYPE.toVideoType(1));
    }
}
