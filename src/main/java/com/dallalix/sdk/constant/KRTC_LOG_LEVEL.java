/*
 * Defines log levels from most verbose to off, and converts an integer index to a level by ordinal
 * comparison.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: KRTC_LOG_LEVEL
 * @Description: 日志等级定义
 */
public enum KRTC_LOG_LEVEL {
    // 接收全部等级的日志
    KRTC_LOG_LEVEL_ALL,
    // 接收跟踪日志，如：数据结构打印输出
    KRTC_LOG_LEVEL_TRACE,
    // 接收调试日志
    KRTC_LOG_LEVEL_DEBUG,
    // 接收信息日志
    KRTC_LOG_LEVEL_INFO,
    // 接收警告日志
    KRTC_LOG_LEVEL_WARN,
    // 接收错误日志
    KRTC_LOG_LEVEL_ERROR,
    // 接收致命错误日志
    KRTC_LOG_LEVEL_FATAL,
    // 关闭日志
    KRTC_LOG_LEVEL_OFF;

    /**
     * Indexes 0 to 7 map to ALL through OFF in declaration order, so 3 yields INFO; inserting a
     * constant shifts every later index.
     */
    public static KRTC_LOG_LEVEL toLogLevel(int index) {
        if (index == KRTC_LOG_LEVEL_ALL.ordinal())
            return KRTC_LOG_LEVEL_ALL;
        else if (index == KRTC_LOG_LEVEL_TRACE.ordinal())
            return KRTC_LOG_LEVEL_TRACE;
        else if (index == KRTC_LOG_LEVEL_DEBUG.ordinal())
            return KRTC_LOG_LEVEL_DEBUG;
        else if (index == KRTC_LOG_LEVEL_INFO.ordinal())
            return KRTC_LOG_LEVEL_INFO;
        else if (index == KRTC_LOG_LEVEL_WARN.ordinal())
            return KRTC_LOG_LEVEL_WARN;
        else if (index == KRTC_LOG_LEVEL_ERROR.ordinal())
            return KRTC_LOG_LEVEL_ERROR;
        else if (index == KRTC_LOG_LEVEL_FATAL.ordinal())
            return KRTC_LOG_LEVEL_FATAL;
        else if (index == KRTC_LOG_LEVEL_OFF.ordinal())
            return KRTC_LOG_LEVEL_OFF;
        // Any other index, such as 8 or -1, returns ALL, which accepts every level rather than
        // silencing logs.
        return KRTC_LOG_LEVEL_ALL;
    }
}
