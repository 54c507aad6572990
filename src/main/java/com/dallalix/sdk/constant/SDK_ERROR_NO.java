/*
 * Enumerates numeric SDK error codes for network, parameter, login, room, publish, subscribe and
 * snapshot failures, and turns an integer code back into its constant by comparing it with each
 * ordinal.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: SDK_ERROR_NO
 * @Description: 错误数字id
 */
public enum SDK_ERROR_NO {
    /**
     * Each error's numeric code is its position in this list, starting at 0 with the network
     * error, so reordering or inserting constants changes which integer maps to which error.
     */
    SDK_NETWORK_ERROR, SDK_PARAMETER_ERROR, SDK_NOT_JOIN_ROOM_ERROR,SDK_SERVER_ERROR, SDK_LOGIN_REPEATED_REGISTRATION_ERROR,
    SDK_LOGIN_TOKEN_ERROR, SDK_JOINROOM_REPEATED_JOIN_ERROR, SDK_JOINROOM_UNREGISTERED_ERROR,
    SDK_LEAVEROOM_PLEASE_OUT_ERROR, SDK_LEAVEROOM_ROOM_DISSOLVED_ERROR, SDK_PUBLISHSTREAM_DEVICE_OPEN_ERROR,
    SDK_PUBLISHSTREAM_NO_PERMISSIONS_ERROR, SDK_PUBLISHSTREAM_CREATEPEERCONNECTION_ERROR,SDK_SUBSCRIBESTREAM_SPEAKER_ERROR,
    SDK_SNAPSHOTVIDEO_OUTTIME_ERROR, SDK_UNKNOWN_ERROR;

    /**
     * Checks codes 0 through 14 in turn; for example, 1 gives the parameter error, 9 the
     * dissolved-room error and 14 the snapshot timeout.
     */
    public static SDK_ERROR_NO toErrorNo(int index) {
        if (index == SDK_NETWORK_ERROR.ordinal())
            return SDK_NETWORK_ERROR;
        else if (index == SDK_PARAMETER_ERROR.ordinal())
            return SDK_PARAMETER_ERROR;
        else if (index == SDK_NOT_JOIN_ROOM_ERROR.ordinal())
            return SDK_NOT_JOIN_ROOM_ERROR;
        else if (index == SDK_SERVER_ERROR.ordinal())
            return SDK_SERVER_ERROR;
        else if (index == SDK_LOGIN_REPEATED_REGISTRATION_ERROR.ordinal())
            return SDK_LOGIN_REPEATED_REGISTRATION_ERROR;
        else if (index == SDK_LOGIN_TOKEN_ERROR.ordinal())
            return SDK_LOGIN_TOKEN_ERROR;
        else if (index == SDK_JOINROOM_REPEATED_JOIN_ERROR.ordinal())
            return SDK_JOINROOM_REPEATED_JOIN_ERROR;
        else if (index == SDK_JOINROOM_UNREGISTERED_ERROR.ordinal())
            return SDK_JOINROOM_UNREGISTERED_ERROR;
        else if (index == SDK_LEAVEROOM_PLEASE_OUT_ERROR.ordinal())
            return SDK_LEAVEROOM_PLEASE_OUT_ERROR;
        else if (index == SDK_LEAVEROOM_ROOM_DISSOLVED_ERROR.ordinal())
            return SDK_LEAVEROOM_ROOM_DISSOLVED_ERROR;
        else if (index == SDK_PUBLISHSTREAM_DEVICE_OPEN_ERROR.ordinal())
            return SDK_PUBLISHSTREAM_DEVICE_OPEN_ERROR;
        else if (index == SDK_PUBLISHSTREAM_NO_PERMISSIONS_ERROR.ordinal())
            return SDK_PUBLISHSTREAM_NO_PERMISSIONS_ERROR;
        else if (index == SDK_PUBLISHSTREAM_CREATEPEERCONNECTION_ERROR.ordinal())
            return SDK_PUBLISHSTREAM_CREATEPEERCONNECTION_ERROR;
        else if (index == SDK_SUBSCRIBESTREAM_SPEAKER_ERROR.ordinal())
            return SDK_SUBSCRIBESTREAM_SPEAKER_ERROR;
        else if (index == SDK_SNAPSHOTVIDEO_OUTTIME_ERROR.ordinal())
            return SDK_SNAPSHOTVIDEO_OUTTIME_ERROR;
        // Reached for any unlisted code, including 15 itself, negative values and anything above
        // 15, all reported as the unknown error.
        return SDK_UNKNOWN_ERROR;
    }
}
