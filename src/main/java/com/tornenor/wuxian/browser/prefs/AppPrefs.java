/*
 * Stores the browser's settings, login data and cached server lists in the default
 * SharedPreferences, and keeps an in-memory copy of each value it has read or written. Most
 * getters load lazily: on first use they read a JSON string stored under a short key and turn it
 * into beans with GsonUtil. If nothing is stored they fall back to embedded JSON defaults, an
 * empty list or null. Setters update the cached field and write JSON back through one shared
 * Editor, committing each change synchronously. Some setters compare the old and new JSON and
 * write only when they differ. Several flags and timestamps are kept only in memory and start
 * again from their initial values whenever a new instance is created.
 */
package com.tornenor.wuxian.browser.prefs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.base.util.DateUtil;
import com.tornenor.base.util.GsonUtil;
import com.tornenor.base.util.HashUtil;
import com.tornenor.base.util.JniUtil;
import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.ads.BrowserConfig;
import com.tornenor.wuxian.browser.common.BrowserFlag;
import com.tornenor.wuxian.browser.model.http.response.HotWordsBean;
import com.tornenor.wuxian.browser.model.http.response.bean.AdSettingBean;
import com.tornenor.wuxian.browser.model.http.response.bean.AdSettingChannelBean;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;
import com.tornenor.wuxian.browser.model.http.response.bean.CategoryItemBean;
import com.tornenor.wuxian.browser.model.http.response.bean.FloatingBox;
import com.tornenor.wuxian.browser.model.http.response.bean.MineBean;
import com.tornenor.wuxian.browser.model.http.response.bean.MineFunctionBean;
import com.tornenor.wuxian.browser.model.http.response.bean.RedpointsBean;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.bean.WebNavBean;
import com.tornenor.wuxian.browser.model.http.response.bean.WebRecBean;
import com.tornenor.wuxian.browser.model.http.response.bean.WebSearchBean;
import com.lequwuxian.weatherlib.bean.WeatherInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 对应 用户数据的扩展 和 用户偏好的扩展(用户行为)
 */
public class AppPrefs {
    /**
     * These keys are the names under which values sit in the preferences file. Renaming one leaves
     * the old data unread, and the matching getter then falls back to its default.
     */
    public static final String WEB_NAV_LIST_KEY = "bwn";
    public static final String WEB_REC_LIST_KEY = "bwr";
    public static final String WEB_SEARCH_LIST_KEY = "bws";
    public static final String FLOATING_BOX_LIST_KEY = "bwflo";
    public static final String MINE_FUNCTION_KEY = "spmf";
    public static final String INSTALL_AT_KEY = "spiat";
    private static final String PUSH_TOKEN_KEY = "PUSH_DEVICE_TOKEN";
    private static final String REDPOINT_TIMESTAMP_KEY = "rdptts";
    private static final String REDPOINT_KEY = "rdpt";
    public static final String CURRENT_SEARCH_ENGINE_KEY = "spbse";
    private static final String AD_TD_KEY = "adTDd";
    private static final String HAS_NEWS_KEY = "hasNews";

    /**
     * Created by the first getInstance call and reused afterwards, so the Context given to any
     * later call is ignored.
     */
    private static AppPrefs instance;
    private static final String USER_KEY = "ub";
    private static final String TOKEN_KEY = "tk";
    private static final String REFRESH_TOKEN_KEY = "rk";

    private static final String FIRST_RUN_KEY = "fr";
    private static final String STARTUP_KEY = "st";
    private static final String LAST_UPDATE_TIME_KEY = "lcut";

    private static final String HOT_WORDS_KEY = "hwsg";
    private static final String SEARCH_HISTORY_KEY = "sh";
    private static final String TEXT_SIZE_KEY = "TEXT_SIZE";
    private static final String NETWORKING_KEY = "SEL_NETWORKING";
    private static final String NOTIFICATION_KEY = "NOTIFICATION";

    private static final String CONTENT_JS_KEY = "CONTENT_JS";


    private final static String MINE_BEAN_LIST_KEY = "SHARED_PREF_MINE_BEAN_LIST";
    private static final String CHANNEL_LIST_KEY = "uclh";
    private static final String CHANNEL_EXTRA_LIST_KEY = "uclhextra";
    private static final String VIDEO_CHANNEL_LIST_KEY = "uclv";


    private static final String APP_STATE_KEY = "APP_STATE";

    private static final String TODAY_SIGN_KEY = "TODAY_SIGN";

    private static final String COUNTRY_KEY = "uccy";


    private static final String AD_SETTING_KEY = "spads";
    private static final String AD_CONFIG_KEY = "spadcf";
    private static final String BROWSER_FLAG_KEY = "spbfs";

    /**
     * The application context, used by getResourceUri to turn resource names into URIs.
     */
    private final Context appContext;

    private final SharedPreferences prefs;
    /**
     * One editor is created in the constructor and shared by every setter. Each setter calls
     * commit, which writes to disk on the calling thread before it returns.
     */
    private final SharedPreferences.Editor editor;

    /**
     * Null here means either not loaded yet or nothing stored, so getUser reads the preferences
     * again on every call until a user is found.
     */
    private UserBean user = null;
    private String token = null;
    private String refreshToken = null;
    /**
     * Filled either by setAdSetting or lazily by getAdSetting, which falls back to an embedded
     * default.
     */
    private AdSettingBean adSetting;
    /**
     * Kept only in memory and never persisted, so it stays null after each new instance until
     * setWeatherInfo is called.
     */
    private WeatherInfoBean weatherInfo;


    private AdTDResponseBean adTdResponse = null;
    /**
     * Written by hasNews and setHasNews but never read back; hasNews always returns the stored
     * preference.
     */
    private boolean hasNewsFlag = false;


    private List<HotWordsBean> hotWords = null;    //热词

    /**
     * Maps a history type to its entries, newest first. saveSearchHistory cuts each list it saves
     * to 10 entries, and the whole map is persisted as one JSON string.
     */
    private Map<Integer, List<String>> searchHistoryMap = null;  // 搜索历史

    private List<MineBean> mineBeans = null;

    /**
     * The three channel lists are the cached objects handed out by their getters, which is why
     * their setters refill them in place.
     */
    private List<CategoryItemBean> channels = null;
    private List<CategoryItemBean> channelsExtra = null;//更多频道
    private List<CategoryItemBean> videoChannels = null;

    /**
     * These timestamps are kept only in memory and start at zero in each new instance.
     */
    private long lastActiveTime = 0;
    private int appLaunchCount = 0;
    private long lastSyncTime = 0;
    private String cachedValue = null;

    /**
     * Kept only in memory. It starts as true and is changed only through setEnabled.
     */
    private boolean enabled = true;

    /**
     * These three flags are kept only in memory and start as false in each new instance.
     */
    private boolean adsEnabled = false;
    private boolean ready = false;
    private boolean adVisible = false;

    private List<WebNavBean> navList = null;
    private List<WebRecBean> recList = null;
    private List<WebSearchBean> searchList = null;
    private List<FloatingBox> floatingBoxes = null;


    private MineFunctionBean mineFunction = null;
    private int networkType = 0;
    /**
     * The page type defaults to 1 and the network type to 0; resetPageState restores both values.
     */
    private int pageType = 1;
    /**
     * When greater than zero, getEffectiveTime returns this value instead of the system clock.
     */
    public long overrideTime = 0;

    private RedpointsBean redpoints = null;


    private WebSearchBean currentSearchEngine = null; //搜索引擎

    /**
     * The WeakHashMap drops an entry once its view holder key is no longer strongly reachable, so
     * the map does not keep holders alive. setDownloadListeners can replace it with a map of any
     * kind.
     */
    private Map<BaseViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    private String contentJs;

    /**
     * The default preferences file is the same for any Context of the app. The editor is created
     * once here and kept for the life of the instance.
     */
    public AppPrefs(Context context) {
        appContext = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        //编辑器  对应的就是  set
        editor = prefs.edit();
    }

    /**
     * Creates the shared instance on the first call. Every later call returns that same object,
     * whatever Context it is given.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    /**
     * Replaces the cached setting and writes its JSON every time, with no comparison to the old
     * value.
     */
    public void setAdSetting(AdSettingBean adSettingBean) {
        this.adSetting = adSettingBean;
        editor.putString(AD_SETTING_KEY, new Gson().toJson(adSettingBean));
        editor.commit();
    }


    /**
     * Loads the list lazily. With nothing stored, it parses an embedded list of 17 categories, in
     * which only the first entry has editable 0. That default is not written back, so it is
     * rebuilt from the embedded JSON until setChannels stores a list.
     */
    public List<CategoryItemBean> getChannels() {
        if (channels == null) {
            //先判断 有没有本地缓存的数据 有本地数据
            String channelsJson = prefs.getString(CHANNEL_LIST_KEY, null);
            if (channelsJson != null) {
                //由  gson 转换 只有 反序列化的时候  才需要传入 类型
                channels = GsonUtil.toObject(channelsJson, new CategoryItemListType().getType());
            } else {
                channels = GsonUtil.toObject("[{\"name\":\"推荐\",\"category\":\"all\",\"editable\":0},{\"name\":\"要闻\",\"category\":\"politics\",\"editable\":1},{\"name\":\"娱乐\",\"category\":\"entertainment\",\"editable\":1},{\"name\":\"科技\",\"category\":\"tech\",\"editable\":1},{\"name\":\"财经\",\"category\":\"finance\",\"editable\":1},{\"name\":\"军事\",\"category\":\"military\",\"editable\":1},{\"name\":\"体育\",\"category\":\"sports\",\"editable\":1},{\"name\":\"国际\",\"category\":\"world\",\"editable\":1},{\"name\":\"健康\",\"category\":\"health\",\"editable\":1},{\"name\":\"房产\",\"category\":\"house\",\"editable\":1},{\"name\":\"时尚\",\"category\":\"fashion\",\"editable\":1},{\"name\":\"育儿\",\"category\":\"baby\",\"editable\":1},{\"name\":\"汽车\",\"category\":\"car\",\"editable\":1},{\"name\":\"搞笑\",\"category\":\"funny\",\"editable\":1},{\"name\":\"美食\",\"category\":\"food\",\"editable\":1},{\"name\":\"数码\",\"category\":\"digital\",\"editable\":1},{\"name\":\"历史\",\"category\":\"history\",\"editable\":1}]", new CategoryItemListType().getType());
            }
        }
        return channels;
    }

    /**
     * Uses the same embedded default as getChannels, but stores and reads under its own key, so
     * the two lists can differ once either one is saved.
     */
    public List<CategoryItemBean> getChannelsExtra() {
        if (channelsExtra == null) {
            String channelsExtraJson = prefs.getString(CHANNEL_EXTRA_LIST_KEY, null);
            if (channelsExtraJson != null) {
                channelsExtra = GsonUtil.toObject(channelsExtraJson, new CategoryItemListType().getType());
            } else {
                channelsExtra = GsonUtil.toObject("[{\"name\":\"推荐\",\"category\":\"all\",\"editable\":0},{\"name\":\"要闻\",\"category\":\"politics\",\"editable\":1},{\"name\":\"娱乐\",\"category\":\"entertainment\",\"editable\":1},{\"name\":\"科技\",\"category\":\"tech\",\"editable\":1},{\"name\":\"财经\",\"category\":\"finance\",\"editable\":1},{\"name\":\"军事\",\"category\":\"military\",\"editable\":1},{\"name\":\"体育\",\"category\":\"sports\",\"editable\":1},{\"name\":\"国际\",\"category\":\"world\",\"editable\":1},{\"name\":\"健康\",\"category\":\"health\",\"editable\":1},{\"name\":\"房产\",\"category\":\"house\",\"editable\":1},{\"name\":\"时尚\",\"category\":\"fashion\",\"editable\":1},{\"name\":\"育儿\",\"category\":\"baby\",\"editable\":1},{\"name\":\"汽车\",\"category\":\"car\",\"editable\":1},{\"name\":\"搞笑\",\"category\":\"funny\",\"editable\":1},{\"name\":\"美食\",\"category\":\"food\",\"editable\":1},{\"name\":\"数码\",\"category\":\"digital\",\"editable\":1},{\"name\":\"历史\",\"category\":\"history\",\"editable\":1}]", new CategoryItemListType().getType());
            }
        }
        return channelsExtra;
    }

    /**
     * The embedded default holds 15 video categories, all with editable 1. It is not persisted
     * until setVideoChannels is called.
     */
    public List<CategoryItemBean> getVideoChannels() {
        if (videoChannels == null) {
            String videoChannelsJson = prefs.getString(VIDEO_CHANNEL_LIST_KEY, null);
            if (videoChannelsJson != null) {
                videoChannels = GsonUtil.toObject(videoChannelsJson, new CategoryItemListType().getType());
            } else {
                videoChannels = GsonUtil.toObject("[{\"name\":\"音乐\",\"category\":\"v_music\",\"editable\":1},{\"name\":\"影视\",\"category\":\"v_movie\",\"editable\":1},{\"name\":\"综艺\",\"category\":\"v_variety\",\"editable\":1},{\"name\":\"社会\",\"category\":\"v_society\",\"editable\":1},{\"name\":\"农业\",\"category\":\"v_agriculture\",\"editable\":1},{\"name\":\"游戏\",\"category\":\"v_game\",\"editable\":1},{\"name\":\"美食\",\"category\":\"v_food\",\"editable\":1},{\"name\":\"宠物\",\"category\":\"v_pet\",\"editable\":1},{\"name\":\"儿童\",\"category\":\"v_child\",\"editable\":1},{\"name\":\"生活\",\"category\":\"v_life\",\"editable\":1},{\"name\":\"体育\",\"category\":\"v_sports\",\"editable\":1},{\"name\":\"文化\",\"category\":\"v_culture\",\"editable\":1},{\"name\":\"科技\",\"category\":\"v_tech\",\"editable\":1},{\"name\":\"汽车\",\"category\":\"v_car\",\"editable\":1},{\"name\":\"育儿\",\"category\":\"v_baby\",\"editable\":1}]", new CategoryItemListType().getType());
            }
        }
        return videoChannels;
    }


    /**
     * Returns the cached token when there is one. Otherwise it reads the preferences; when no
     * token is stored the result is null, and the next call reads again.
     */
    public String getToken() {
        if (token != null) {
            return token;
        }
        token = prefs.getString(TOKEN_KEY, null);
        return token;
    }

    public WeatherInfoBean getWeatherInfo() {
        return weatherInfo;
    }


    /**
     * Loads the list lazily. Only the embedded defaults have their icon names turned into
     * android.resource URIs by the loop below. A stored list is returned as it was saved, with no
     * conversion.
     */
    public List<WebNavBean> getWebNavList() {
        //从这里可以看出 类似为一个懒加载的数据
        if (navList == null) {
            String navlistJson = prefs.getString(WEB_NAV_LIST_KEY, null);
            if (navlistJson != null) {
                navList = GsonUtil.toObject(navlistJson, new WebNavListType().getType());
            } else {
                // In the default entries the icon field holds a mipmap resource name; the loop
                // that follows replaces it with a resource URI.
                navList = GsonUtil.toObject("[{\"icon\":\"nav_software\",\"name\":\"软件\",\"url\":\"http://m.store.example/app/list/catesoft\"},{\"icon\":\"nav_video\",\"name\":\"视频\",\"url\":\"https://m.baidu.com/from=1023640g/s?word=视频\"},{\"icon\":\"nav_read\",\"name\":\"看书\",\"url\":\"https://m.baidu.com/from=1023640g/s?word=小说\"},{\"icon\":\"nav_game\",\"name\":\"游戏\",\"url\":\"http://m.store.example/app/list/categame\"}]", new WebNavListType().getType());
                for (WebNavBean navBean : navList) {
                    navBean.setIcon(getResourceUri(appContext, navBean.getIcon(), "mipmap"));
                }
            }
        }
        return navList;
    }



    /**
     * Works like getWebNavList: stored JSON is used as it is, and the embedded defaults have their
     * icon names turned into resource URIs.
     */
    public List<WebRecBean> getWebRecList() {
        if (recList == null) {
            String recListJson = prefs.getString(WEB_REC_LIST_KEY, null);
            if (recListJson != null) {
                recList = GsonUtil.toObject(recListJson, new WebRecListType().getType());
            } else {
                recList = GsonUtil.toObject("[{\"icon\":\"ic_nav_baidu\",\"name\":\"百度\",\"url\":\"http://m.baidu.com/?from=1023640g\"},{\"icon\":\"ic_nav_sougou\",\"name\":\"搜狗\",\"url\":\"http://wap.sogou.com/web/sl?bid=sogou-mobb-e7fdeae58bfddf97\"},{\"icon\":\"ic_nav_shenma\",\"name\":\"神马\",\"url\":\"https://yz.m.sm.cn/s?from=wm937201\"},{\"icon\":\"ic_nav_tianmao\",\"name\":\"天猫\",\"url\":\"https://www.tmall.com/?from=m\"},{\"icon\":\"ic_nav_taobao\",\"name\":\"淘宝\",\"url\":\"https://m.taobao.com/\"},{\"icon\":\"ic_nav_jingdong\",\"name\":\"京东\",\"url\":\"https://m.jd.com/\"},{\"icon\":\"ic_nav_youku\",\"name\":\"优酷\",\"url\":\"https://m.youku.com/\"},{\"icon\":\"ic_nav_aiqiyi\",\"name\":\"爱奇艺\",\"url\":\"https://m.iqiyi.com/\"},{\"icon\":\"ic_nav_58\",\"name\":\"58同城\",\"url\":\"https://m.58.com/\"},{\"icon\":\"ic_nav_xiecheng\",\"name\":\"携程\",\"url\":\"https://m.ctrip.com/html5/\"},{\"icon\":\"ic_nav_weibo\",\"name\":\"微博\",\"url\":\"https://m.weibo.cn/\"},{\"icon\":\"ic_nav_qichezhijia\",\"name\":\"汽车之家\",\"url\":\"https://m.autohome.com.cn/\"},{\"icon\":\"ic_nav_tengxunshipin\",\"name\":\"腾讯视频\",\"url\":\"https://m.v.qq.com/\"},{\"icon\":\"ic_nav_suning\",\"name\":\"苏宁\",\"url\":\"https://m.suning.com/\"}]", new WebRecListType().getType());
                for (WebRecBean recBean : recList) {
                    recBean.setIcon(getResourceUri(appContext, recBean.getIcon(), "mipmap"));
                }
            }
        }
        return recList;
    }


    /**
     * Works like getWebNavList. Each url holds a {keyword} placeholder for the search text.
     */
    public List<WebSearchBean> getWebSearchList() {
        if (searchList == null) {
            String searchListJson = prefs.getString(WEB_SEARCH_LIST_KEY, null);
            if (searchListJson != null) {
                searchList = GsonUtil.toObject(searchListJson, new WebSearchListType().getType());
            } else {
                searchList = GsonUtil.toObject("[{\"icon\":\"ic_nav_baidu\",\"name\":\"百度\",\"url\":\"https://m.baidu.com/from=1023640g/s?word={keyword}\"},{\"icon\":\"ic_nav_sougou\",\"name\":\"搜狗\",\"url\":\"http://wap.sogou.com/web/sl?bid=sogou-mobb-e7fdeae58bfddf97&keyword={keyword}\"},{\"icon\":\"ic_nav_shenma\",\"name\":\"神马\",\"url\":\"https://yz.m.sm.cn/s?from=wm937201&q={keyword}\"},{\"icon\":\"ic_nav_360\",\"name\":\"360搜索\",\"url\":\"https://m.so.com/s?q={keyword}\"}]", new WebSearchListType().getType());
                for (WebSearchBean searchBean : searchList) {
                    searchBean.setIcon(getResourceUri(appContext, searchBean.getIcon(), "mipmap"));
                }
            }
        }
        return searchList;
    }

    /**
     * Returns the live map rather than a copy, so changes the caller makes go straight into this
     * instance's map.
     */
    public Map<BaseViewHolder, TTAppDownloadListener> getDownloadListeners() {
        return downloadListeners;
    }

    public void resetPageState() {
        pageType = 1;
        networkType = 0;
    }

    public boolean isAdVisible() {
        return adVisible;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns true until setFirstRun(false) has been stored.
     */
    public boolean isFirstRun() {
        return prefs.getBoolean(FIRST_RUN_KEY, true);
    }

    /**
     * Reads the preference on every call, so a value written by setHasNews is seen right away.
     */
    public boolean hasNews() {
        hasNewsFlag = prefs.getBoolean(HAS_NEWS_KEY, false);
        return hasNewsFlag;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Logged in means a user is stored and its user id is not 0. The first call may load the user
     * from the preferences.
     */
    public boolean isLoggedIn() {
        return getUser() != null && getUser().getUserId() != 0;
    }

    /**
     * Due when the stored time is not today, as judged by DateUtil. With nothing stored, the time
     * defaults to 0, so the check reports an update as due.
     */
    public boolean isUpdateDue() {
        return !DateUtil.isToday(prefs.getLong(LAST_UPDATE_TIME_KEY, 0));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStartupEnabled() {
        return prefs.getBoolean(STARTUP_KEY, true);
    }

    public boolean isTodaySigned() {
        return prefs.getBoolean(TODAY_SIGN_KEY, false);
    }

    /**
     * Stores the current time in milliseconds. isUpdateDue then returns false for the rest of the
     * day, as DateUtil judges it.
     */
    public void updateLastCutTime() {
        editor.putLong(LAST_UPDATE_TIME_KEY, System.currentTimeMillis());
        editor.commit();
    }

    // Appends timestamp, signature and token for logged-in users when the url's host matches a configured domain
    public String signUrl(String url) {
        if (isLoggedIn()) {
            // The timestamp is in whole seconds; for example, 5123 ms gives "5". The same value
            // goes into the hash and into the t parameter.
            String timestamp = "" + System.currentTimeMillis() / 1000;
            // The signature is the hash of timestamp, then token, then uid, joined into one string
            // with no separators.
            String sign = HashUtil.hash(timestamp + getToken() + getUser().getUid());
            boolean contains = false;
            for (String domain : BrowserConfig.signedDomains) {
                if (hostMatches(url, domain)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                url += (url.indexOf("?") > 0 ? "&" : "?") + "t=" + timestamp + "&s=" + sign + "&k=" + getToken();
            }
        }

        return url;
    }


    /**
     * 这里设置 为当前的页面类型
     */
    public void setPageType(int pageType) {
        // Kept only in memory, like setNetworkType below.
        this.pageType = pageType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }


    /**
     * Refills the existing list in place when one is cached and the argument is another list, so
     * callers holding the list from getVideoChannels see the new content. What gets persisted is
     * the argument.
     */
    public void setVideoChannels(List<CategoryItemBean> itemBeans) {
        if (videoChannels != null && videoChannels != itemBeans) {
            videoChannels.clear();
            videoChannels.addAll(itemBeans);
        } else {
            videoChannels = itemBeans;
        }

        // 状态保持
        editor.putString(VIDEO_CHANNEL_LIST_KEY, new Gson().toJson(itemBeans));
        editor.commit();
    }

    /**
     * Compares the JSON of the new list with that of the cached one, and writes and returns true
     * only when they differ. The cache is replaced either way. If getWebNavList was never called,
     * the old JSON is "null", so any non-null list counts as changed.
     */
    public boolean setWebNavList(List<WebNavBean> navs) {
        Gson gson=new Gson();
        String cur=gson.toJson(navs);
        String old=gson.toJson(navList);
        navList = navs;

        if (!cur.equals(old)){
            editor.putString(WEB_NAV_LIST_KEY, cur);
            editor.commit();
            LogUtil.d("mydebug","setWebNavList change");
            LogUtil.d("mydebug",cur);
            LogUtil.d("mydebug",old);
            return true;
        }
        else {
            LogUtil.d("mydebug","setWebNavList not change");
            return false;
        }

    }

    /**
     * Follows the same compare-then-write rule as setWebNavList, using the recommendation key.
     */
    public boolean setWebRecList(List<WebRecBean> recommends) {
        Gson gson=new Gson();
        String cur=gson.toJson(recommends);
        String old=gson.toJson(recList);
        recList = recommends;
        if (!cur.equals(old)){
            editor.putString(WEB_REC_LIST_KEY, cur);
            editor.commit();
            LogUtil.d("mydebug","setWebRecList change");
            LogUtil.d("mydebug",cur);
            LogUtil.d("mydebug",old);
            return true;
        }
        else {
            LogUtil.d("mydebug","setWebRecList not change");
            return false;
        }


    }

    /**
     * Follows the same compare-then-write rule as setWebNavList, using the search list key.
     */
    public boolean setWebSearchList(List<WebSearchBean> searchList) {
        Gson gson=new Gson();
        String cur=gson.toJson(searchList);
        String old=gson.toJson(this.searchList);
        this.searchList = searchList;
        if (!cur.equals(old)){
            editor.putString(WEB_SEARCH_LIST_KEY, cur);
            editor.commit();
            LogUtil.d("mydebug","setWebSeaList change");
            LogUtil.d("mydebug",cur);
            LogUtil.d("mydebug",old);
            return true;
        }
        else {
            LogUtil.d("mydebug","setWebSeaList not change");
            return false;
        }

    }

    /**
     * Has no default: it returns null until a list has been stored, and reads the preferences
     * again on each call while the result is still null.
     */
    public List<FloatingBox> getFloatingBoxes() {
        if (floatingBoxes == null) {
            String boxJson = prefs.getString(FLOATING_BOX_LIST_KEY, null);
            if (boxJson != null) {
                floatingBoxes = GsonUtil.toObject(boxJson, new FloatingBoxListType().getType());
            }
        }
        return floatingBoxes;
    }

    public int getPageType() {
        return pageType;
    }

    public int getNetworkType() {
        return networkType;
    }

    /**
     * With nothing stored, the result is a new empty list that is cached but not persisted.
     */
    public List<HotWordsBean> getHotWords() {
        if (hotWords == null) {
            String hotWordsJson = prefs.getString(HOT_WORDS_KEY, null);
            if (hotWordsJson != null) {
                hotWords = GsonUtil.toObject(hotWordsJson, new HotWordsListType().getType());
            } else {
                hotWords = new ArrayList<HotWordsBean>();
            }
        }
        return hotWords;
    }

    /**
     * Returns 0 when setInstallTime has never been called.
     */
    public long getInstallTime() {
        return prefs.getLong(INSTALL_AT_KEY, 0L);
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    /**
     * Returns null until setMineBeans stores a list; the preferences are read again on each call
     * while the result is null.
     */
    public List<MineBean> getMineBeans() {
        if (mineBeans == null) {
            String mineBeanJson = prefs.getString(MINE_BEAN_LIST_KEY, null);
            if (mineBeanJson != null) {
                mineBeans = GsonUtil.toObject(mineBeanJson, new MineBeanListType().getType());
            }
        }
        return mineBeans;
    }

    public MineFunctionBean getMineFunction() {
        if (mineFunction == null) {
            String mineFunctionJson = prefs.getString(MINE_FUNCTION_KEY, null);
            if (mineFunctionJson != null) {
                mineFunction = GsonUtil.toObject(mineFunctionJson, MineFunctionBean.class);
            }
        }
        return mineFunction;
    }

    /**
     * Defaults to 1 when no size is stored.
     */
    public int getTextSize() {
        return prefs.getInt(TEXT_SIZE_KEY, 1);
    }

    public boolean isNotificationEnabled() {
        return prefs.getBoolean(NOTIFICATION_KEY, true);
    }

    public long getRedpointTimestamp() {
        return prefs.getLong(REDPOINT_TIMESTAMP_KEY, 0L);
    }

    /**
     * Returns null until a non-null value has been stored, because setRedpoints ignores null.
     */
    public RedpointsBean getRedpoints() {
        if (redpoints == null) {
            String rjson = prefs.getString(REDPOINT_KEY, null);
            if (rjson != null) {
                redpoints = GsonUtil.toObject(rjson, RedpointsBean.class);
            }
        }
        return redpoints;
    }

    /**
     * For example, with overrideTime set to 0 or below, the method returns the current clock; with
     * overrideTime set to 5000, it returns 5000.
     */
    public long getEffectiveTime() {
        if (overrideTime <= 0) {
            return System.currentTimeMillis();
        }
        return overrideTime;
    }

    public String getRefreshToken() {
        if (refreshToken != null) {
            return refreshToken;
        }
        refreshToken = prefs.getString(REFRESH_TOKEN_KEY, null);
        return refreshToken;
    }

    /**
     * Defaults to 0 when no mode is stored.
     */
    public int getNetworkingMode() {
        return prefs.getInt(NETWORKING_KEY, 0);
    }

    /**
     * Returns the cached user when there is one. Otherwise it tries the preferences, so clearUser
     * followed by this call returns null.
     */
    public UserBean getUser() {
        if (user != null) {
            return user;
        }
        String userJson = prefs.getString(USER_KEY, null);
        if (userJson != null) {
            user = GsonUtil.toObject(userJson, UserBean.class);
        }
        return user;
    }

    /**
     * Restores the stored setting on first use; with none stored, it is built from the embedded
     * JSON.
     */
    public AdSettingBean getAdSetting() {
        if (adSetting == null) {
            String stored = prefs.getString(AD_SETTING_KEY, null);
            if (stored != null) {
                adSetting = GsonUtil.toObject(stored, AdSettingBean.class);
            }
        }
        // This second check also covers stored JSON that parsed to null. The embedded default is
        // cached but not written back to the preferences.
        if (adSetting == null) {
            adSetting = GsonUtil.toObject("{\"flash\":1,\"list\":1,\"detail\":1,\"list_interval\":\"6\",\"flash_interval\":\"600\",\"channel\":[{\"channel\":\"gdt\",\"flash\":1,\"flash_perday\":10,\"flash_weight\":1,\"flash_code\":\"YOUR_GDT_FLASH_CODE\",\"list\":1,\"list_perday\":0,\"list_weight\":1,\"list_code\":\"YOUR_GDT_LIST_CODE_1\\nYOUR_GDT_LIST_CODE_2\",\"video\":1,\"video_perday\":0,\"video_weight\":1,\"video_code\":\"YOUR_GDT_VIDEO_CODE\",\"recommend\":1,\"recommend_perday\":0,\"recommend_weight\":1,\"recommend_code\":\"YOUR_GDT_RECOMMEND_CODE\",\"detail\":1,\"detail_perday\":0,\"detail_weight\":1,\"detail_code\":\"YOUR_GDT_DETAIL_CODE\",\"list_code_list\":[\"YOUR_GDT_LIST_CODE_1\",\"YOUR_GDT_LIST_CODE_2\"],\"detail_code_list\":[\"YOUR_GDT_DETAIL_CODE\"],\"flash_code_list\":[\"YOUR_GDT_FLASH_CODE\"],\"video_code_list\":[\"YOUR_GDT_VIDEO_CODE\"],\"recommend_code_list\":[\"YOUR_GDT_RECOMMEND_CODE\"]},{\"channel\":\"csj\",\"flash\":1,\"flash_perday\":20,\"flash_weight\":1,\"flash_code\":\"YOUR_CSJ_FLASH_CODE\",\"list\":1,\"list_perday\":0,\"list_weight\":1,\"list_code\":\"YOUR_CSJ_LIST_CODE_1\\nYOUR_CSJ_LIST_CODE_2\",\"video\":1,\"video_perday\":0,\"video_weight\":1,\"video_code\":\"YOUR_CSJ_VIDEO_CODE\",\"recommend\":1,\"recommend_perday\":0,\"recommend_weight\":1,\"recommend_code\":\"YOUR_CSJ_RECOMMEND_CODE\",\"detail\":1,\"detail_perday\":0,\"detail_weight\":1,\"detail_code\":\"YOUR_CSJ_DETAIL_CODE\",\"list_code_list\":[\"YOUR_CSJ_LIST_CODE_3\"],\"detail_code_list\":[\"YOUR_CSJ_DETAIL_CODE_2\"],\"flash_code_list\":[\"YOUR_CSJ_FLASH_CODE_2\"],\"video_code_list\":[\"YOUR_CSJ_LIST_CODE_3\"],\"recommend_code_list\":[\"YOUR_CSJ_DETAIL_CODE_2\"]}]}", AdSettingBean.class);

        }
        return adSetting;
    }

    /**
     * Updates both the field and the stored flag; hasNews reads only the stored flag.
     */
    public void setHasNews(boolean hasNews) {
        this.hasNewsFlag = hasNews;
        editor.putBoolean(HAS_NEWS_KEY, hasNews);
        editor.commit();
    }

    /**
     * Refills the cached list in place, for the same reason as setVideoChannels, and persists the
     * argument.
     */
    public void setChannelsExtra(List<CategoryItemBean> itemBeans) {
        if (channelsExtra != null && channelsExtra != itemBeans) {
            channelsExtra.clear();
            channelsExtra.addAll(itemBeans);
        } else {
            channelsExtra = itemBeans;
        }
        editor.putString(CHANNEL_EXTRA_LIST_KEY, new Gson().toJson(itemBeans));
        editor.commit();
    }


    /**
     * Writes only when the JSON differs from the cached value. Unlike the web list setters, it
     * neither logs nor reports whether anything changed. If nothing was loaded before, the old
     * JSON is "null".
     */
    public void setAdTdResponse(AdTDResponseBean adTdResponse) {
        Gson gson=new Gson();
        String cur = gson.toJson(adTdResponse);
        String old = gson.toJson(this.adTdResponse);
        this.adTdResponse = adTdResponse;
        if (!cur.equals(old)){
            editor.putString(AD_TD_KEY, cur);
            editor.commit();
        }

    }

    public String buildShareUrl(String urlTitle) {
        String timestamp = "" + System.currentTimeMillis() / 1000;
        // The title is Base64-encoded from the platform's default charset with NO_WRAP, so no line
        // breaks are added. It is URL-encoded below because Base64 output can contain "+", "/" and
        // "=".
        String base64Title = Base64.encodeToString(urlTitle.getBytes(), Base64.NO_WRAP);
        JniUtil instance = JniUtil.getInstance();
        String key = instance.getKeyFromJNI();
        String uidStr;
        if (isLoggedIn()) {
            uidStr = getUser().getUid();
        } else {
            // Guests are signed and addressed with uid "0".
            uidStr = "0";
        }
        // The native signature covers uid, then timestamp, then the Base64 title. Any change to
        // that order changes the value of s.
        String signParam = uidStr + timestamp + base64Title;
        String sign = instance.getSignFromJNI(signParam);
        return "http://app.example/share/" + uidStr + "?app=br&platform=android&a=" + key + "&l=" + Uri.encode(base64Title) + "&t=" + timestamp + "&s=" + sign;
    }


    /**
     * Returns null until a response has been stored, and reads the preferences again on each call
     * while the result is null.
     */
    public AdTDResponseBean getAdTdResponse() {
        if (adTdResponse == null) {
            String adResponseStr = prefs.getString(AD_TD_KEY, null);
            if (adResponseStr != null) {
                adTdResponse = GsonUtil.toObject(adResponseStr, AdTDResponseBean.class);
            }
        }
        return adTdResponse;
    }


    /**
     * Works like getToken: the cached value first, then the stored string, which may be null.
     */
    public String getContentJs() {
        if (contentJs != null) {
            return contentJs;
        }
        contentJs = prefs.getString(CONTENT_JS_KEY, null);
        return contentJs;
    }


    /**
     * Loads the map first if needed. The type key must exist in the map, or get(type) yields null.
     */
    public void removeSearchHistory(int type, String title) {

        if (searchHistoryMap == null) {
            // Called only for its side effect of loading the map; its return value is not used.
            getSearchHistory(type);
        }
        searchHistoryMap.get(type).remove(title);
        // Passing the list itself rather than null makes saveSearchHistory trim and persist it
        // instead of clearing it.
        saveSearchHistory(type, searchHistoryMap.get(type));
    }


    public void setTextSize(int textSize) {
        editor.putInt(TEXT_SIZE_KEY, textSize);
        editor.commit();
    }

    /**
     * Refills the cached list in place so views holding the list from getChannels see the new
     * content, then persists the argument.
     */
    public void setChannels(List<CategoryItemBean> channelsBean) {
        if (channels != null && channels != channelsBean) {
            channels.clear();
            channels.addAll(channelsBean);
        } else {
            channels = channelsBean;
        }
        editor.putString(CHANNEL_LIST_KEY, new Gson().toJson(channelsBean));
        editor.commit();
    }

    public void setWeatherInfo(WeatherInfoBean weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    /**
     * Defaults to 1 when no state is stored.
     */
    public int getAppState() {
        return prefs.getInt(APP_STATE_KEY, 1);
    }

    public void setNetworkingMode(int mode) {
        editor.putInt(NETWORKING_KEY, mode);
        editor.commit();
    }

    /**
     * Replaces the cached reference directly, with no in-place refill, and persists the list's
     * JSON every time.
     */
    public void setFloatingBoxes(List<FloatingBox> floatingBoxes) {
        this.floatingBoxes = floatingBoxes;
        String boxesJson = new Gson().toJson(floatingBoxes);
        editor.putString(FLOATING_BOX_LIST_KEY, boxesJson);
        editor.commit();
    }


    public void setCountry(String cName) {
        editor.putString(COUNTRY_KEY, cName);
        editor.commit();
    }

    /**
     * Kept only in memory.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public WebSearchBean getCurrentSearchEngine() {
        if (currentSearchEngine == null) {
            String currentSearchJson = prefs.getString(CURRENT_SEARCH_ENGINE_KEY, null);
            if (currentSearchJson != null) {
                currentSearchEngine = GsonUtil.toObject(currentSearchJson, WebSearchBean.class);
            } else {
                // The default is the first entry of the embedded search list. No getResourceUri
                // step is applied here, so its icon field keeps the plain resource name.
                currentSearchEngine = ((List<WebSearchBean>) GsonUtil.toObject("[{\"icon\":\"ic_nav_baidu\",\"name\":\"百度\",\"url\":\"https://m.baidu.com/from=1023640g/s?word={keyword}\"},{\"icon\":\"ic_nav_sougou\",\"name\":\"搜狗\",\"url\":\"http://wap.sogou.com/web/sl?bid=sogou-mobb-e7fdeae58bfddf97&keyword={keyword}\"},{\"icon\":\"ic_nav_shenma\",\"name\":\"神马\",\"url\":\"https://yz.m.sm.cn/s?from=wm937201&q={keyword}\"},{\"icon\":\"ic_nav_360\",\"name\":\"360搜索\",\"url\":\"https://m.so.com/s?q={keyword}\"}]", new WebSearchListType().getType())).get(0);
            }
        }
        return currentSearchEngine;
    }


    /**
     * Returns an empty string when no token is stored.
     */
    public String getPushDeviceToken() {
        return prefs.getString(PUSH_TOKEN_KEY, "");
    }

    public void setHotWords(List<HotWordsBean> hotWordsBeans) {
        // Copies the argument first, so that a caller passing the cached hotWords list itself does
        // not have that list emptied by clear() before addAll. A null argument throws
        // NullPointerException at this copy.
        hotWordsBeans = new ArrayList<>(hotWordsBeans);
        if (hotWords == null) {
            hotWords = new ArrayList<>();
        } else {
            hotWords.clear();
        }
        hotWords.addAll(hotWordsBeans);
        String hotWordsJson = new Gson().toJson(hotWordsBeans);
        editor.putString(HOT_WORDS_KEY, hotWordsJson);
        editor.commit();
    }

    public void setFirstRun(boolean firstRun) {
        editor.putBoolean(FIRST_RUN_KEY, firstRun);
        editor.commit();
    }

    public void setNotificationEnabled(boolean enabled) {
        editor.putBoolean(NOTIFICATION_KEY, enabled);
        editor.commit();
    }


    public void setTodaySigned(int signed) {
        // Stores true only for 1; any other value, such as 0 or 2, stores false.
        editor.putBoolean(TODAY_SIGN_KEY, signed == 1);
        editor.commit();
    }


    /**
     * Passing 0 or a negative value makes getEffectiveTime use the system clock again.
     */
    public void setEffectiveTime(long time) {
        this.overrideTime = time;
    }


    /**
     * Refills in place when a different list is cached, like the channel setters, and persists the
     * argument.
     */
    public void setMineBeans(List<MineBean> mineBeans) {
        if (this.mineBeans != null && this.mineBeans != mineBeans) {
            this.mineBeans.clear();
            this.mineBeans.addAll(mineBeans);
        } else {
            this.mineBeans = mineBeans;
        }
        String mineBeansJson = new Gson().toJson(mineBeans);
        editor.putString(MINE_BEAN_LIST_KEY, mineBeansJson);
        editor.commit();
    }

    /**
     * 设置 推送 设备的token
     */
    public void setPushDeviceToken(String token) {
        editor.putString(PUSH_TOKEN_KEY, token);
        editor.commit();
    }

    public String getCountry() {
        return prefs.getString(COUNTRY_KEY, "");
    }

    /**
     * Unlike the web list setters, it updates the cache only when the JSON differs. An identical
     * engine leaves everything unchanged and returns false.
     */
    public boolean setCurrentSearchEngine(WebSearchBean curWeb) {

        Gson gson=new Gson();
        String cur=gson.toJson(curWeb);
        String old=gson.toJson(currentSearchEngine);

        if (!cur.equals(old)){
            //先赋值
            this.currentSearchEngine = curWeb;
            editor.putString(CURRENT_SEARCH_ENGINE_KEY, cur);
            editor.commit();
            LogUtil.d("mydebug","setCurrent_search_engines change");
            LogUtil.d("mydebug",cur);
            LogUtil.d("mydebug",old);
            return true;
        }
        else {
            LogUtil.d("mydebug","setCurrent_search_engines not change");
            return false;
        }


    }

    /**
     * Caches the script and persists it; a null argument is stored as null.
     */
    public void setContentJs(String js) {
        contentJs = js;
        editor.putString(CONTENT_JS_KEY, contentJs);
        editor.commit();
    }

    /**
     * Clears the cached user and the stored copy, so later getUser calls return null and
     * isLoggedIn returns false.
     */
    public void clearUser() {
        user = null;
        editor.remove(USER_KEY).commit();
    }


    public void setRedpointTimestamp(long timestamp) {
        editor.putLong(REDPOINT_TIMESTAMP_KEY, timestamp);
        editor.commit();
    }

    public void setStartupEnabled(boolean enabled) {
        editor.putBoolean(STARTUP_KEY, enabled);
        editor.commit();
    }

    /**
     * These time setters affect memory only and are lost when a new instance is created.
     */
    public void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    public void setLastActiveTime(long time) {
        lastActiveTime = time;
    }


    public void setAppState(int state) {
        editor.putInt(APP_STATE_KEY, state);
        editor.commit();
    }


    public void setReady(boolean isReady) {
        ready = isReady;
    }


    /**
     * Matches without regard to case: the host must equal the domain or end with "." plus the
     * domain. With domain "example.com", "m.example.com" matches, but "notexample.com" does not,
     * because of the required dot.
     */
    private static boolean hostMatches(String url, String domain) {
        if (url == null || domain == null || domain.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        return host.equals(d) || host.endsWith("." + d);
    }

    private String getResourceUri(Context context, String name, String directory) {
        Resources r = context.getResources();
        final int resId = r.getIdentifier(name, directory, context.getPackageName());

        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;

    }


    /**
     * Searches the channel list of getAdSetting in order and returns the first entry whose channel
     * name equals the argument, or null when none does.
     */
    public AdSettingChannelBean getChannelSetting(String channel) {
        AdSettingChannelBean setting = null;
        List<AdSettingChannelBean> channels = getAdSetting().getChannel();
        for (AdSettingChannelBean adSettingChannelBean : channels) {
            if (adSettingChannelBean.getChannel().equals(channel)) {
                setting = adSettingChannelBean;
                break;
            }
        }
        return setting;
    }


    public void addSearchHistory(int type, String title) {
        // Records nothing when the BROWSER_NOTHING flag is set. The flag is read through
        // getInstance, which is this same object when this instance came from getInstance.
        if (!AppPrefs.getInstance(appContext).isBrowserFlagSet(BrowserFlag.BROWSER_NOTHING)) {
            if (searchHistoryMap == null) {
                getSearchHistory(type);
            }
            // Removes any existing copy and then inserts at the front, so an entry occurs once and
            // the newest comes first. For example, ["a","b"] plus "b" becomes ["b","a"].
            searchHistoryMap.get(type).remove(title);
            searchHistoryMap.get(type).add(0, title);
            saveSearchHistory(type, searchHistoryMap.get(type));
        }

    }


    /**
     * The list argument is only tested for null, which clears that type's history. The map entry
     * for type is what gets trimmed and persisted.
     */
    public void saveSearchHistory(int type, List<String> history) {
        if (history == null) {
            searchHistoryMap.get(type).clear();
        }
        // Keeps at most 10 entries per history type
        if (searchHistoryMap.get(type).size() > 10) {
            searchHistoryMap.get(type).subList(10, searchHistoryMap.get(type).size()).clear();
        }
        // Serializes the whole map, so saving one type also rewrites the stored lists of every
        // other type.
        String cached = new Gson().toJson(searchHistoryMap);
        editor.putString(SEARCH_HISTORY_KEY, cached);
        editor.commit();
    }

    /**
     * The first call creates the map with types 0 and 2 only. Any other type returns null unless it
     * was present in stored JSON.
     */
    public List<String> getSearchHistory(int type) {
        if (searchHistoryMap == null) {
            String json = prefs.getString(SEARCH_HISTORY_KEY, null);
            if (json != null) {
                searchHistoryMap = GsonUtil.toObject(json, new SearchHistoryMapType().getType());
            } else {
                searchHistoryMap = new HashMap<Integer, List<String>>();
                searchHistoryMap.put(0, new ArrayList<String>());
                searchHistoryMap.put(2, new ArrayList<String>());
            }
        }
        return searchHistoryMap.get(type);
    }

    public void clearTokens() {
        token = null;
        refreshToken = null;
        // Removes the two keys in two separate commits.
        editor.remove(TOKEN_KEY).commit();
        editor.remove(REFRESH_TOKEN_KEY).commit();
    }

    /**
     * Caches both tokens and writes them in a single commit; null values are passed to putString
     * as they are.
     */
    public void saveTokens(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
        editor.putString(TOKEN_KEY, token);
        editor.putString(REFRESH_TOKEN_KEY, refreshToken);
        editor.commit();
    }


    /**
     * Caches the user and stores its JSON. isLoggedIn then depends on that user's id.
     */
    public void setUser(UserBean user) {
        this.user = user;
        editor.putString(USER_KEY, new Gson().toJson(user));
        editor.commit();
    }

    public void setMineFunction(MineFunctionBean mineFunction) {
        this.mineFunction = mineFunction;
        editor.putString(MINE_FUNCTION_KEY, new Gson().toJson(mineFunction));
        editor.commit();
    }

    public void setInstallTime(long when) {
        editor.putLong(INSTALL_AT_KEY, when);
        editor.commit();
    }


    public void setAdVisible(boolean isVisible) {
        adVisible = isVisible;
    }


    /**
     * A null argument is ignored, so the earlier cached and stored value stays in place.
     */
    public void setRedpoints(RedpointsBean redpoints) {
        if (redpoints != null) {
            this.redpoints = redpoints;
            String rjson = new Gson().toJson(redpoints);
            editor.putString(REDPOINT_KEY, rjson);
            editor.commit();
        }
    }


    /**
     * 判断此标记是否已经设置
     */
    public boolean isBrowserFlagSet(BrowserFlag flag) {
        // Each flag is stored as a boolean under its enum constant's name and defaults to false.
        // Renaming a constant changes its key and drops the stored value.
        boolean ret = false;
        switch (flag) {
            case BROWSER_FAST:
                ret = prefs.getBoolean(BrowserFlag.BROWSER_FAST.name(), false);
                break;
            case BROWSER_NO_PICUTURE:
                ret = prefs.getBoolean(BrowserFlag.BROWSER_NO_PICUTURE.name(), false);
                break;
            case BROWSER_FULL_SCREEN:
                ret = prefs.getBoolean(BrowserFlag.BROWSER_FULL_SCREEN.name(), false);
                break;
            case BROWSER_NOTHING:
                ret = prefs.getBoolean(BrowserFlag.BROWSER_NOTHING.name(), false);
                break;
        }
        return ret;
    }

    /**
     * 设置对应的标记
     */
    public void setBrowserFlag(BrowserFlag flag, boolean set) {
        // Uses the same enum-name keys as isBrowserFlagSet, and makes one commit after the switch.
        switch (flag) {
            case BROWSER_FAST:
                editor.putBoolean(BrowserFlag.BROWSER_FAST.name(), set);
                break;
            case BROWSER_NO_PICUTURE:
                editor.putBoolean(BrowserFlag.BROWSER_NO_PICUTURE.name(), set);
                break;
            case BROWSER_FULL_SCREEN:
                editor.putBoolean(BrowserFlag.BROWSER_FULL_SCREEN.name(), set);
                break;
            case BROWSER_NOTHING:
                editor.putBoolean(BrowserFlag.BROWSER_NOTHING.name(), set);
                break;
        }
        editor.commit();
    }


    /**
     * Replaces the map returned by getDownloadListeners; its keys are weak only if the new map
     * itself is a WeakHashMap.
     */
    public void setDownloadListeners(Map<BaseViewHolder, TTAppDownloadListener> holderTTAppDownloadListenerMap) {
        downloadListeners = holderTTAppDownloadListenerMap;
    }
}
