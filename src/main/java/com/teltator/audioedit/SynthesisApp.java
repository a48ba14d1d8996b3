/*
 * Lazily created singleton that keeps a Context and a Handler for app-wide use and starts crash
 * handling once onInit runs.
 */
package com.teltator.audioedit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.teltator.audioedit.util.SynthesisCrashUtils;
import com.teltator.audioedit.util.SynthesisDecodeEngine;
import com.teltator.audioedit.util.SynthesisLogUtil;

public class SynthesisApp {
    public Handler mHandler;
    public static volatile SynthesisApp sInstance;
    public Context mContext;

    public static SynthesisApp getInstance() {
        if (sInstance == null) {
            // Locks on SynthesisDecodeEngine's class object. The second null check stops two
            // threads from both creating an instance.
            synchronized (SynthesisDecodeEngine.class) {
                if (sInstance == null) {
                    sInstance = new SynthesisApp();
                }
            }
        }
        return sInstance;
    }
    /**
     * 初始化
     */
    public void onInit(Context context, Application application) {
        // Any exception is printed and swallowed, so the steps after a failing one, such as crash
        // setup, are skipped silently.
        try {
            SynthesisLogUtil.i("onCreate...");
            this.mContext = context;
            mHandler = new Handler();
            sInstance = this;
            SynthesisCrashUtils.init(application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
