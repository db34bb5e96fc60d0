package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.WebSearchBean;

import h.e.c.c.a_2;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<WebSearchBean> and the AppPrefs it was built with; it adds
 * no behavior.
 */
class WebSearchListTypeB extends a_2<LinkedList<WebSearchBean>> {
    final AppPrefs settings;

    WebSearchListTypeB(AppPrefs settings) {
        this.settings = settings;
    }
}
