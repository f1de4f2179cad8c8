/*
 * Stand-in for Fabric, a crash-reporting and analytics service that is not served here. It only
 * accepts the calls the app makes and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
