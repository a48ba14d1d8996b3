/*
 * Thin wrappers over android.util.Log with one fixed tag; String.valueOf turns a null message into
 * the text "null".
 */
package com.teltator.audioedit.util;

import android.util.Log;

/**
 * 日志工具
 */
public class SynthesisLogUtil {
    private static final String TAG = "SynthesisAudio";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
