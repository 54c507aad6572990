/*
 * Gathers the logging settings: an on/off switch, a location for log files and a LogCallback. Only
 * the callback has a getter. The switch and the path can be set from outside but are read only
 * from within the package.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.callback.LogCallback;

/**
 * 日志相关的配置参数
 */
public class KRtcSdkLogParam {
    boolean enableLog; // 是否启用日志
    String logPath;  // 日志文件存放位置
    LogCallback logCallback;
    public KRtcSdkLogParam(boolean enableLog, String logPath,LogCallback logCallback) {
        this.enableLog = enableLog;
        this.logPath = logPath;
        this.logCallback = logCallback;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }

    public void setLogCallback(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    @NonNull
    @Override
    public String toString() {
        // Tagged LogParam, and it leaves out logCallback, so the output shows only the switch and
        // the path.
        return "LogParam{" +
                "enableLog=" + enableLog +
                ", logPath='" + logPath + '\'' +
                '}';
    }
}
