/*
 * Installs a process-wide default uncaught-exception handler that logs each crash and then hands
 * it to whatever handler was installed before, keeping the chain intact.
 */
package com.teltator.audioedit.util;

import android.app.Application;

/**
 * 崩溃处理：记录未捕获异常，再交给之前的处理器
 */
public class SynthesisCrashUtils {

    public static void init(Application application) {
        // Captured before replacement so the crash still reaches the earlier handler; calling init
        // twice puts a second logger in front of the first.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    SynthesisLogUtil.e("uncaught exception in thread " + thread.getName(), throwable);
                } catch (Throwable ignored) {
                    // logging must never stop the crash from being handed on
                }
                // With no earlier handler the crash is only logged here.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
