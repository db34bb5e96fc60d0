package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.CategoryItemBean;

import h.e.c.c.a_2;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<CategoryItemBean> and the AppPrefs it was built with; it
 * adds no behavior.
 */
class CategoryItemListType extends a_2<LinkedList<CategoryItemBean>> {
    final AppPrefs settings;

    CategoryItemListType(AppPrefs settings) {
        this.settings = settings;
    }
}
