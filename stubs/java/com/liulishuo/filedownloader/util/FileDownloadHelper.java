/*
 * Part of the small FileDownloader replacement in stubs/ (see FileDownloader).
 */
package com.liulishuo.filedownloader.util;

import okhttp3.OkHttpClient;

public class FileDownloadHelper {

    /** Builds the OkHttp client that every download uses. */
    public interface OkHttpClientCustomMaker {
        OkHttpClient customMake();
    }
}
