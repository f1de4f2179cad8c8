package com.garnelin.adkaarapp.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Shared helpers.
 */
public class Functions {

    /**
     * Address of the audio server; each dua's dua_aud_ar path is appended to it. It points at the
     * audio server on this machine (stubs/audio-server).
     */
    public static String base_url = "http://localhost:8080/";

    /**
     * True when a service of the given class name runs in this app.
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
