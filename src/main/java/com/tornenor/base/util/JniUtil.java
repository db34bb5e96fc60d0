package com.tornenor.base.util;

/**
 * The share key and signature come from the maker's native library, which this project does not
 * hold: loading it fails where the library is absent.
 */
public class JniUtil {
    private static JniUtil instance;

    static {
        // Runs on first use of the class; if the library cannot be loaded, it throws
        // UnsatisfiedLinkError here.
        System.loadLibrary("native-lib");
    }

    /**
     * One shared instance, created on the first call.
     */
    public static JniUtil getInstance() {
        if (instance == null) {
            instance = new JniUtil();
        }
        return instance;
    }

    public native String getKeyFromJNI();

    public native String getSignFromJNI(String param);
}
