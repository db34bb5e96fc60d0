package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.WebRecBean;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<WebRecBean> for Gson; it adds no behavior.
 */
class WebRecListType extends TypeToken<LinkedList<WebRecBean>> {
}
