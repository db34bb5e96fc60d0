package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.bean.MineBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<MineBean> and the AppPrefs it was built with; it adds no behavior.
 */
class MineBeanListType extends TypeToken<LinkedList<MineBean>> {
    final AppPrefs settings;

    MineBeanListType(AppPrefs settings) {
        this.settings = settings;
    }
}
