package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.bean.WebNavBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<WebNavBean> for Gson; it adds no behavior.
 */
class WebNavListType extends TypeToken<LinkedList<WebNavBean>> {
}
