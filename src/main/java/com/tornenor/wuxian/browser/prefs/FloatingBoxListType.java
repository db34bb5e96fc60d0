package com.tornenor.wuxian.browser.prefs;

import com.tornenor.wuxian.browser.model.http.response.bean.FloatingBox;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Carries the element type LinkedList<FloatingBox> for Gson; it adds no behavior.
 */
class FloatingBoxListType extends TypeToken<LinkedList<FloatingBox>> {
}
