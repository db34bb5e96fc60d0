package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.CategoryItemBean;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<CategoryItemBean> for Gson; it adds no behavior.
 */
class CategoryItemListType extends TypeToken<LinkedList<CategoryItemBean>> {
}
