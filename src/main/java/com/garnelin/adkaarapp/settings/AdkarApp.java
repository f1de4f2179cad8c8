/*
 * Start-up setup that runs once per process: it turns on crash reporting and sets up the file
 * download library with its own HTTP client. The class also holds app-wide constants for
 * permission request codes and a download folder name, and a mutable static font size that other
 * code can read or set.
 */
package com.garnelin.adkaarapp.settings;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import io.fabric.sdk.android.Fabric;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AdkarApp extends Application {

    public static final boolean DOWNLOAD_NEED_LOG = false;

    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int PERMISSION_REQUEST_CODE_2 = 2;

    /**
     * Static and mutable, so its value lives only as long as the process and is not saved by this
     * class.
     */
    public static int fontSize;
    public static final String Downld_Folder = "Garnelin";

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // The download library's logging follows the constant above, so it is off.
        FileDownloadLog.NEED_LOG = DOWNLOAD_NEED_LOG;
        FileDownloader.init(getApplicationContext(), new FileDownloadHelper
                .OkHttpClientCustomMaker() {
            @Override
            public OkHttpClient customMake() {
                // just for OkHttpClient customize.
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // you can set the connection timeout.
                builder.connectTimeout(8_000, TimeUnit.MILLISECONDS);
                // you can set the HTTP proxy.
                builder.proxy(Proxy.NO_PROXY);
                // Each client the library builds gives up on a connection after 8 seconds and
                // never goes through a proxy.
                return builder.build();
            }
        });
    }

}
