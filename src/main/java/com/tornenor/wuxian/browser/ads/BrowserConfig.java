package com.tornenor.wuxian.browser.ads;

/**
 * Browser-wide settings read at start-up.
 */
public class BrowserConfig {
    public static int launchMode;
    /**
     * Domains whose pages get signed urls (AppPrefs.signUrl); subdomains count too.
     */
    public static String[] cityNames = {"app.example", "news.example"};
}
