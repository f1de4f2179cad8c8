/*
 * Small working replacement for the FileDownloader library, whose served versions lack the
 * init(Context, FileDownloadHelper.OkHttpClientCustomMaker) that AdkarApp calls. It has only the
 * members the app uses: each task downloads its url with the OkHttp client that init's maker
 * builds, off the main thread, into the task's path, and reports to its listener on the main
 * thread.
 */
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class FileDownloader {

    private static FileDownloader impl;

    final OkHttpClient client;
    final List<BaseDownloadTask> running = new CopyOnWriteArrayList<>();

    private FileDownloader(OkHttpClient client) {
        this.client = client;
    }

    public static void init(Context context, FileDownloadHelper.OkHttpClientCustomMaker maker) {
        impl = new FileDownloader(maker.customMake());
    }

    public static FileDownloader getImpl() {
        return impl;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    /** Stops every running download; each one reports paused instead of completed. */
    public void pauseAll() {
        for (BaseDownloadTask task : running) {
            task.pause();
        }
    }
}
