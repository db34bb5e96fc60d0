package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;
import com.tornenor.wuxian.browser.model.http.response.bean.MineBean;

import java.util.LinkedList;

/**
 * Carries the type LinkedList<MineBean> for Gson; it adds no behavior.
 */
class MineBeanListType extends TypeToken<LinkedList<MineBean>> {
}
