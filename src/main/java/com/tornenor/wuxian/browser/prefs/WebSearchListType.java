package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.WebSearchBean;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<WebSearchBean> for Gson; it adds no behavior.
 */
class WebSearchListType extends TypeToken<LinkedList<WebSearchBean>> {
}
