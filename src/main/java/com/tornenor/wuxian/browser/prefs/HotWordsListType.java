package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.HotWordsBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<HotWordsBean> and the AppPrefs it was built with; it adds no behavior.
 */
class HotWordsListType extends TypeToken<LinkedList<HotWordsBean>> {
    final AppPrefs settings;

    HotWordsListType(AppPrefs settings) {
        this.settings = settings;
    }
}
