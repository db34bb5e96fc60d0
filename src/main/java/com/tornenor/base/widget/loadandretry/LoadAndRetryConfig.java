package com.tornenor.base.widget.loadandretry;

/**
 * Layouts shown by the load-and-retry views; the app sets them once at start-up.
 */
public class LoadAndRetryConfig {
    /**
     * Layout resource ids; each stays 0 until the app sets it.
     */
    public static int errorLayout;
    public static int loadingLayout;
    public static int emptyLayout;
}
