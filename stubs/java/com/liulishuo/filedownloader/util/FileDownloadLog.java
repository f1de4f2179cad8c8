/*
 * Part of the small FileDownloader replacement in stubs/ (see FileDownloader).
 */
package com.liulishuo.filedownloader.util;

public class FileDownloadLog {

    /** Whether the downloader logs each step. */
    public static boolean NEED_LOG = false;
}
