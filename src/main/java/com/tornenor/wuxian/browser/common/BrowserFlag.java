package com.tornenor.wuxian.browser.common;

/**
 * Browser modes, each stored as a boolean under its own name.
 */
public enum BrowserFlag {
    BROWSER_FAST,
    /**
     * The name is the storage key, so renaming a constant loses its stored value.
     */
    BROWSER_NO_PICUTURE,
    BROWSER_FULL_SCREEN,
    BROWSER_NOTHING
}
