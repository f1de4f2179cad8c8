/*
 * Part of the small FileDownloader replacement in stubs/ (see FileDownloader): one download of a
 * url into a file.
 */
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloadTask {

    private static final String TAG = "FileDownloader";

    private final FileDownloader downloader;
    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private Object tag;
    private FileDownloadListener listener;
    private volatile Call call;
    private volatile boolean paused;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    /** This replacement always downloads anew, so it never reuses a file already on disk. */
    public boolean isReusedOldFile() {
        return false;
    }

    /** Starts the download on a thread of its own and returns the task's id. */
    public int start() {
        call = downloader.client.newCall(new Request.Builder().url(url).build());
        downloader.running.add(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, TAG).start();
        // The id is this object's identity hash, unlike the library, whose ids come from the url
        // and path.
        return System.identityHashCode(this);
    }

    void pause() {
        paused = true;
        call.cancel();
    }

    private void download() {
        int soFar = 0;
        int total = 0;
        // Each download starts from byte zero and overwrites the file; unlike the library, no
        // partial file is resumed.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            total = (int) response.body().contentLength();
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    soFar += read;
                    final int soFarBytes = soFar;
                    final int totalBytes = total;
                    // Only progress, completed, paused and error are ever called; the library also
                    // calls pending, connected and blockComplete.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.progress(BaseDownloadTask.this, soFarBytes, totalBytes);
                        }
                    });
                }
            }
            log("completed " + path);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.completed(BaseDownloadTask.this);
                }
            });
        } catch (final IOException e) {
            final int soFarBytes = soFar;
            final int totalBytes = total;
            log((paused ? "paused " : "error ") + e);
            post(new Runnable() {
                @Override
                public void run() {
                    if (paused) {
                        listener.paused(BaseDownloadTask.this, soFarBytes, totalBytes);
                    } else {
                        listener.error(BaseDownloadTask.this, e);
                    }
                }
            });
        } finally {
            downloader.running.remove(this);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void log(String message) {
        if (FileDownloadLog.NEED_LOG) {
            Log.d(TAG, message);
        }
    }
}
