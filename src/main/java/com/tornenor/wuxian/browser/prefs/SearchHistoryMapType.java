package com.tornenor.wuxian.browser.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * Carries the type HashMap<Integer, List<String>> (history type to titles) for Gson; it adds no
 * behavior.
 */
class SearchHistoryMapType extends TypeToken<HashMap<Integer, List<String>>> {
}
