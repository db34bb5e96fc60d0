package com.tornenor.wuxian.browser.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * App settings kept in the default SharedPreferences: the splash ad channel, one of AdConfig's
 * PLATFORM_* names.
 */
public class SettingsManager {
    public static final String AD_CHANNEL_KEY = "spadch";
    private static SettingsManager instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private String adChannel;

    private SettingsManager(Context context) {
        appContext = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    /**
     * Stores a default for each setting that has none: the ad channel defaults to the first
     * channel of the ad setting.
     */
    public void initDefaults() {
        if (!prefs.contains(AD_CHANNEL_KEY)) {
            // Needs an ad setting with at least one channel; the first channel becomes the
            // default.
            String first = AppPrefs.getInstance(appContext).getAdSetting().getChannel().get(0).getChannel();
            // commit writes to disk before it returns, so the stored default is in place when
            // refreshSettings reads it.
            prefs.edit().putString(AD_CHANNEL_KEY, first).commit();
        }
    }

    /**
     * Reloads the settings from what is stored.
     */
    public void refreshSettings() {
        // Null when nothing is stored under the key.
        adChannel = prefs.getString(AD_CHANNEL_KEY, null);
    }

    public String getAdChannel() {
        // Null means nothing has been read yet. Storing a default first keeps the read from giving
        // null.
        if (adChannel == null) {
            initDefaults();
            refreshSettings();
        }
        return adChannel;
    }
}
