package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.HotWordsBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<HotWordsBean> for Gson; it adds no behavior.
 */
class HotWordsListType extends TypeToken<LinkedList<HotWordsBean>> {
}
