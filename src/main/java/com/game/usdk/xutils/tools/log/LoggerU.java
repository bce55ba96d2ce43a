/*
 * Logs under the tag GameUSDK. Debug and info lines depend on the debug flag, which starts true,
 * while warnings and errors are always written.
 */
package com.game.usdk.xutils.tools.log;

import android.util.Log;

public class LoggerU {
    private static final String TAG = "GameUSDK";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
