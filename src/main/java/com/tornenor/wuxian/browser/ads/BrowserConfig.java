package com.tornenor.wuxian.browser.ads;

/**
 * Browser-wide settings read at start-up.
 */
public class BrowserConfig {
    /**
     * Stays 0 until start-up sets it.
     */
    public static int textSize;
    /**
     * Domains whose pages get signed urls (AppPrefs.signUrl); subdomains count too.
     */
    public static String[] signedDomains = {"app.example", "news.example"};
}
