/*
 * Stand-in for Crashlytics, a crash-reporting service that is not served here. Logged exceptions
 * go to the device log only; nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
