package com.garnelin.adkaarapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background audio service. DuaActivity stops it before playing a dua itself.
 */
public class SongService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
