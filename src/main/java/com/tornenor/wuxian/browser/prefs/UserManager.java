package com.tornenor.wuxian.browser.prefs;

import android.content.Context;

import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;

/**
 * The signed-in user, as AppPrefs stores it.
 */
public class UserManager {
    private static UserManager instance;
    private final Context appContext;

    private UserManager(Context context) {
        // Holds the application context, so this singleton keeps no activity alive.
        appContext = context.getApplicationContext();
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    /**
     * Read from AppPrefs on every call; nothing is cached here.
     */
    public UserBean getCurrentUser() {
        return AppPrefs.getInstance(appContext).getUser();
    }
}
