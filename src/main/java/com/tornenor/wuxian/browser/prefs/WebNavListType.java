package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.bean.WebNavBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<WebNavBean> and the AppPrefs it was built with; it adds no behavior.
 */
class WebNavListType extends TypeToken<LinkedList<WebNavBean>> {
    final AppPrefs settings;

    WebNavListType(AppPrefs settings) {
        this.settings = settings;
    }
}
