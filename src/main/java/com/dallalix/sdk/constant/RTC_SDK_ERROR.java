/*
 * Maps an integer result code to SUCCESS for 0, ERROR for 1, and OTHER for anything else.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: RTC_SDK_ERROR
 * @Description: 错误定义
 */
public enum RTC_SDK_ERROR {
    SUCCESS, ERROR, OTHER;

    public static RTC_SDK_ERROR toDeviceType(int index) {
        if (index == SUCCESS.ordinal())
            return SUCCESS;
        else if (index == ERROR.ordinal())
            return ERROR;
        return OTHER;
    }
}
