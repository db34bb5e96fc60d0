package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.WebSearchBean;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<WebSearchBean> and the AppPrefs it was built with; it adds
 * no behavior.
 */
class WebSearchListType extends TypeToken<LinkedList<WebSearchBean>> {
    final AppPrefs settings;

    WebSearchListType(AppPrefs settings) {
        this.settings = settings;
    }
}
