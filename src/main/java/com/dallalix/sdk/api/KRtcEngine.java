/*
 * Static entry point that loads the native libraries when the class initializes and then creates
 * clients and device managers. It also forwards SDK init, release and version queries to
 * KRtcEngineCtrl.
 */
package com.dallalix.sdk.api;

import android.content.Context;
import android.util.Log;

import com.dallalix.sdk.bean.KRtcSdkInitParam;
import com.dallalix.sdk.bean.KRtcSdkLogParam;
import com.dallalix.sdk.mtapi.KRtcEngineCtrl;

public class KRtcEngine {
    public static final String TAG = "KRtcSdk" + "-" + KRtcEngine.class.getSimpleName();

    static {
        try {
            // Both libraries load in one try block, so if native-lib fails, krtcsdk is never
            // attempted; every error is logged and swallowed, so class initialization still
            // completes.
            System.loadLibrary("native-lib");
            System.loadLibrary("krtcsdk");
        } catch (SecurityException e) {
            Log.e(TAG,
                    "SecurityException", e);
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG,
                    "UnsatisfiedLinkError", e);
        } catch (NullPointerException e) {
            Log.e(TAG,
                    "NullPointerException", e);
        } catch (RuntimeException e) {
            Log.e(TAG,
                    "RuntimeException", e);
        } catch (Exception e) {
            Log.e(TAG,
                    "Exception", e);
        }
    }

    public static int init(Context context, KRtcSdkLogParam logparam, KRtcSdkInitParam initparam){
        return KRtcEngineCtrl.init(context, logparam, initparam);
    }

    public static void release(){
        KRtcEngineCtrl.release();
    }
    public static KRtcClient createRtcInstance() {
        // Each call builds a new client, and so a new native instance.
        return new KRtcClient();
    }

    public static int destroyRtcInstance(KRtcClient mkRtcClient) {
        // A null client throws NullPointerException here.
        return mkRtcClient.doDestroy();
    }

    //获取设备管理实例
    public static KRtcDeviceManager getDeviceManager(){
        // Each call creates a new manager, which calls getDeviceManager again.
        return new KRtcDeviceManager();
    }

    //获取sdk版本号
    public static String getVersion() {
        return KRtcEngineCtrl.getVersion();
    }

}
