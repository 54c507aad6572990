/*
 * Abstract hook that receives each log entry with its level and configuration path.
 */
package com.dallalix.sdk.callback;

public abstract class LogCallback {

    /**
     * 日志回调
     */
    public abstract void onLog(String configPath, int logLevel, String logContent);
}
