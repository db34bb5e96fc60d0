package com.tornenor.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

/**
 * Device details for the device report. A value the system withholds (no permission, no SIM)
 * reads as an empty string.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceUtil {
    // Set by init; every getter here needs init to have run first.
    private static Context context;

    public static void init(Context appContext) {
        // Keeping the application context means an activity passed in is never held by this static
        // field.
        context = appContext.getApplicationContext();
    }

    public static String getDeviceId() {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getImei() {
        try {
            // Without READ_PHONE_STATE the system throws a SecurityException; that reads as an
            // empty string.
            return nonNull(telephony().getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi() {
        try {
            return nonNull(telephony().getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSimSerial() {
        try {
            return nonNull(telephony().getSimSerialNumber());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null MAC address reads as an empty string, like any other withheld value.
            return nonNull(wifi.getConnectionInfo().getMacAddress());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getCpuAbi() {
        // The first ABI is the device's preferred one; an empty list gives an empty string.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /**
     * Width x height in pixels, then the density in dpi, e.g. "1080x1920@480".
     */
    public static String getScreenInfo() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080 by 1920 pixels at 480 dpi gives "1080x1920@480".
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }

    /**
     * Reads an Android system property; an unknown key gives an empty string.
     */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. Any
            // failure there gives an empty string.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The empty second argument is the default returned for an unknown key.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
