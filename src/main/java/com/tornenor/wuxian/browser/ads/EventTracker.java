/*
 * Sends named user-action events to Firebase Analytics, one method per action. getInstance builds
 * a shared tracker and, separately, fetches the static FirebaseAnalytics handle from the context
 * it receives. Every log method checks that handle and, when it is set, logs one fixed event name
 * with a null bundle, so no event carries parameters. getInstance must run at least once before
 * logging, or the calls quietly do nothing.
 */
package com.tornenor.wuxian.browser.ads;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTracker {
    /**
     * Public and static: created by the first getInstance call and returned by every later one,
     * but other code can also read or overwrite it directly.
     */
    public static EventTracker instance = null;
    /**
     * Static, so every tracker object shares it; it stays null until getInstance runs.
     */
    private static FirebaseAnalytics firebaseAnalytics = null;
    private Context context = null;

    /**
     * Public, so objects can be built without getInstance; they log only after some getInstance
     * call has filled the shared analytics handle.
     */
    public EventTracker(Context context) {
        this.context = context;
    }

    /**
     * The two null checks are independent. The first call's context builds both the tracker and
     * the analytics handle, and later contexts are ignored. If instance was set from outside
     * first, this still fills the analytics handle.
     */
    public static EventTracker getInstance(Context context) {
        if (null == instance) {
            instance = new EventTracker(context);
        }

        if (null == firebaseAnalytics) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return instance;
    }

    /**
     * The reported name is the string literal, not the method name. Renaming a method leaves
     * reports unchanged, while editing a literal makes a separate event.
     */
    public void logSearchHot() {
        // Null when getInstance has not yet run in this process; the event is then dropped, not
        // queued.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("search_hot", null);
        }
    }

    public void logSearchInput() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("search_input", null);
        }
    }

    /**
     * Settings actions share the set_ prefix, which keeps them together when events are filtered
     * by name.
     */
    public void logSetClearCache() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_clearcache", null);
        }
    }

    public void logSetClearHistory() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_clearhistory", null);
        }
    }

    public void logSetClearWebCookie() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_clearwebcookie", null);
        }
    }

    public void logSetEyePro() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_eyepro", null);
        }
    }

    public void logSetFontSize() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_fontsize", null);
        }
    }

    public void logSetHotWord() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("set_hotword", null);
        }
    }

    public void logVideoListEnter() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("video_list_enter", null);
        }
    }

    /**
     * The literal is spelled "recomment", and the event is reported under that spelling.
     */
    public void logVideoRecommendEnter() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("video_recomment_enter", null);
        }
    }

    public void logHomeWeather() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_weather", null);
        }
    }

    /**
     * Going back home and going home log different names, so the two paths are counted apart.
     */
    public void logWebGoBackHome() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("web_gobackhome", null);
        }
    }

    public void logWebGoHome() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("web_gohome", null);
        }
    }

    public void logWebLoadFinish() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("web_loadfinish", null);
        }
    }

    public void logWebMenu() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("web_menu", null);
        }
    }

    public void logWebWindow() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("web_window", null);
        }
    }

    public void logHeadlineEnter() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("headline_enter", null);
        }
    }

    public void logHeadlineRecommendEnter() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("headline_recomment_enter", null);
        }
    }

    /**
     * Firebase event names must start with a letter and use only letters, digits and underscores,
     * which every literal here follows.
     */
    public void logHomeNavsite(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_navsite", null);
        }
    }

    public void logHomeOrnament(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_ornament", null);
        }
    }

    public void logHomeSite(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_site", null);
        }
    }

    /**
     * The literal reads "video_catagory"; reports list the event under that spelling.
     */
    public void logVideoCategory(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("video_catagory", null);
        }
    }

    public void logHomebarWindow() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("homebar_window", null);
        }
    }

    /**
     * Events are grouped by prefix (homebar_, menu_, me_, mine_), so a new event keeps its group
     * only if it reuses the matching prefix.
     */
    public void logMenuBookcity() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_bookcity", null);
        }
    }

    public void logMenuDownload() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_download", null);
        }
    }

    public void logMenuHistory() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_history", null);
        }
    }

    public void logMenuMe() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_me", null);
        }
    }

    public void logMenuNight() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_night", null);
        }
    }

    public void logMenuNopic() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_nopic", null);
        }
    }

    public void logMenuSet() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_set", null);
        }
    }

    public void logMenuTrace() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_trace", null);
        }
    }

    public void logMenuVideo() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("menu_video", null);
        }
    }

    public void logMeBookcity() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_bookcity", null);
        }
    }

    public void logMeCollect() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_collect", null);
        }
    }

    public void logMeComment() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_comment", null);
        }
    }

    public void logMeDownload() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_download", null);
        }
    }

    public void logMeHistory() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_history", null);
        }
    }

    public void logMeSet() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_set", null);
        }
    }

    /**
     * The only event with the mine_ prefix, so a filter on me_ does not catch it.
     */
    public void logMineSign() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("mine_sign", null);
        }
    }

    public void logHomeQr() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_qr", null);
        }
    }

    public void logHomeSearch() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_search", null);
        }
    }

    public void logHomeMore(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("home_more", null);
        }
    }

    public void logMeFunction(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("me_function", null);
        }
    }

    /**
     * Together with homebar_window, these make five homebar_ events.
     */
    public void logHomebarHeadline() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("homebar_headline", null);
        }
    }

    public void logHomebarMe() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("homebar_me", null);
        }
    }

    public void logHomebarMenu() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("homebar_menu", null);
        }
    }

    public void logHomebarVideo() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("homebar_video", null);
        }
    }

    public void logVideoMore(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("video_more", null);
        }
    }

    /**
     * The only event with the content_ prefix.
     */
    public void logContentVideoBack(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("content_video_back", null);
        }
    }

    public void logHeadlineCategory(String param) {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("headline_category", null);
        }
    }

    /**
     * The third search_ event, alongside search_hot and search_input.
     */
    public void logSearchHistory() {
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("search_history", null);
        }
    }

}
