/*
 * Turns each broadcast it receives into an app broadcast named "broadCastName" that carries the
 * current connectivity state as a Boolean "message" extra.
 */
package com.garnelin.adkaarapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnelin.adkaarapp.util.Connectivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Boolean status = Connectivity.isConnected(context);
        // Listeners must register for this exact action string and read the extra under "message".
        Intent local = new Intent("broadCastName");
        local.putExtra("message", status);
        context.sendBroadcast(local);
    }
}
