package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the control of an ad's app download.
 */
public interface DownloadStatusController {
    /** Pauses a running download, resumes a paused one. */
    void changeDownloadStatus();

    void cancelDownload();
}
