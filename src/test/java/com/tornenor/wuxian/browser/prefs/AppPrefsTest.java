/*
 * Tests AppPrefs, which stores channel lists, navigation lists, search history, tokens, the user,
 * browser flags and ad settings. Most tests write through the singleton p and read back through a
 * new AppPrefs(c), so a passing value was persisted rather than only held in memory. The list
 * helper turns a JSON array into a modifiable ArrayList, because setters and tests add and remove
 * entries. The user helper builds a UserBean the same way.
 */
package com.tornenor.wuxian.browser.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.tornenor.base.util.HashUtil;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.common.BrowserFlag;
import com.tornenor.wuxian.browser.model.http.response.HotWordsBean;
import com.tornenor.wuxian.browser.model.http.response.bean.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tornenor.base.util.GsonUtil.toObject;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    Context c = RuntimeEnvironment.getApplication();
    AppPrefs p = AppPrefs.getInstance(c);

    /**
     * Arrays.asList alone gives a fixed-size list; the ArrayList copy allows add and remove.
     */
    static <T> List<T> list(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(toObject(json, type)));
    }

    static UserBean user(String json) {
        return toObject(json, UserBean.class);
    }

    /**
     * Built-in icons are this package's resource URI followed by the mipmap id.
     */
    static final String RES = "android.resource://com.tornenor.wuxian.browser/";

    @Test
    public void builtInDefaults() {
        assertEquals("all", p.getChannels().get(0).getCategory());
        // The built-in extra channel list has 17 entries; changing those defaults means changing
        // this count.
        assertEquals(17, p.getChannelsExtra().size());
        assertEquals("v_music", p.getVideoChannels().get(0).getCategory());
        assertEquals(RES + R.mipmap.nav_software, p.getWebNavList().get(0).getIcon());
        assertEquals(RES + R.mipmap.ic_nav_baidu, p.getWebRecList().get(0).getIcon());
        assertEquals(RES + R.mipmap.ic_nav_baidu, p.getWebSearchList().get(0).getIcon());
        // The default engine is checked by a host string in its serialized JSON, not by a field
        // getter.
        assertTrue(new Gson().toJson(p.getCurrentSearchEngine()).contains("m.baidu.com"));
        assertTrue(p.getHotWords().isEmpty());
        assertNull(p.getAdTdResponse());
        // With no last-update time stored, an update counts as due.
        assertTrue(p.isUpdateDue());
    }

    @Test
    public void storedListsSurviveNewInstance() {
        // held is the list getChannels returned before setChannels; afterwards it already shows
        // the new second entry b.
        List<CategoryItemBean> held = p.getChannels();
        p.setChannels(list("[{'category':'a'},{'category':'b'}]", CategoryItemBean[].class));
        assertEquals("b", held.get(1).getCategory());
        p.setChannelsExtra(list("[{'category':'x'}]", CategoryItemBean[].class));
        p.setVideoChannels(list("[{'category':'v'}]", CategoryItemBean[].class));
        p.setHotWords(list("[{'word':'w'}]", HotWordsBean[].class));
        p.setAdTdResponse(toObject("{'main_feeds':[{'click':'k'}]}", AdTDResponseBean.class));
        // a list got from the prefs, edited and handed back, is kept as edited
        held.remove(0);
        p.setChannels(held);
        List<HotWordsBean> words = p.getHotWords();
        // The duplicated hot word is kept: the list is stored as given, so the reload sees 2
        // entries.
        words.add(words.get(0));
        p.setHotWords(words);
        AppPrefs q = new AppPrefs(c);
        assertEquals("b", q.getChannels().get(0).getCategory());
        assertEquals(1, q.getChannels().size());
        assertEquals(2, q.getHotWords().size());
        assertEquals("x", q.getChannelsExtra().get(0).getCategory());
        assertEquals("v", q.getVideoChannels().get(0).getCategory());
        assertEquals("w", q.getHotWords().get(0).getWord());
        assertEquals("k", q.getAdTdResponse().getMainFeed().get(0).getClick());
    }

    @Test
    public void compareThenPersistSetters() {
        // These setters compare with the stored value and write only on change, returning true for
        // a new value and false for an equal one.
        String j = "[{'icon':'i'}]";
        assertTrue(p.setWebNavList(list(j, WebNavBean[].class)));
        assertFalse(p.setWebNavList(list(j, WebNavBean[].class)));
        assertTrue(p.setWebRecList(list(j, WebRecBean[].class)));
        assertFalse(p.setWebRecList(list(j, WebRecBean[].class)));
        assertTrue(p.setWebSearchList(list(j, WebSearchBean[].class)));
        assertFalse(p.setWebSearchList(list(j, WebSearchBean[].class)));
        assertTrue(p.setCurrentSearchEngine(toObject("{'icon':'e'}", WebSearchBean.class)));
        assertFalse(p.setCurrentSearchEngine(toObject("{'icon':'e'}", WebSearchBean.class)));
        assertTrue(p.setWebNavList(list("[{'icon':'n'}]", WebNavBean[].class)));
        AppPrefs q = new AppPrefs(c);
        assertEquals("n", q.getWebNavList().get(0).getIcon());
        assertEquals("i", q.getWebRecList().get(0).getIcon());
        assertEquals("i", q.getWebSearchList().get(0).getIcon());
        assertEquals("e", q.getCurrentSearchEngine().getIcon());
    }

    @Test
    public void searchHistory() {
        // History is kept per key, here 0, newest first; re-adding a moves it to the front, so a,
        // b, a gives [a, b].
        p.addSearchHistory(0, "a");
        p.addSearchHistory(0, "b");
        p.addSearchHistory(0, "a");
        assertEquals(Arrays.asList("a", "b"), new AppPrefs(c).getSearchHistory(0));
        // Twelve more words make 14 in all, but only the newest 10 are kept, with t11 on top.
        for (int i = 0; i < 12; i++) p.addSearchHistory(0, "t" + i);
        assertEquals(10, p.getSearchHistory(0).size());
        assertEquals("t11", p.getSearchHistory(0).get(0));
        // Removing the top entry leaves t10 first, also after a reload.
        p.removeSearchHistory(0, "t11");
        assertEquals("t10", new AppPrefs(c).getSearchHistory(0).get(0));
        assertTrue(p.getSearchHistory(2).isEmpty());
        // With BROWSER_NOTHING set, new searches are not recorded.
        p.setBrowserFlag(BrowserFlag.BROWSER_NOTHING, true);
        p.addSearchHistory(0, "secret");
        assertFalse(new AppPrefs(c).getSearchHistory(0).contains("secret"));
    }

    @Test
    public void tokensAndUser() {
        p.saveTokens("tok", "ref");
        p.setUser(user("{'user_id':5,'uid':'u1'}"));
        AppPrefs q = new AppPrefs(c);
        assertEquals("tok", q.getToken());
        assertEquals("ref", q.getRefreshToken());
        assertTrue(q.isLoggedIn());
        // Clearing the user and the tokens logs out the fresh instance as well.
        p.clearUser();
        p.clearTokens();
        assertNull(p.getToken());
        q = new AppPrefs(c);
        assertFalse(q.isLoggedIn());
        assertNull(q.getToken());
        // With the tokens cleared, a user whose user_id is 0 is not logged in.
        p.setUser(user("{'user_id':0}"));
        assertFalse(p.isLoggedIn());
    }

    @Test
    public void signUrl() {
        String u = "http://news.example/a";
        // Without a logged-in user, signUrl returns the URL unchanged.
        assertEquals(u, p.signUrl(u));
        p.saveTokens("tok", "ref");
        p.setUser(user("{'user_id':5,'uid':'u1'}"));
        String s = p.signUrl(u);
        // t changes between calls, so it is read back from the result; s must equal HashUtil.hash
        // of t, token and uid joined in that order, e.g. t 123 gives hash("123toku1").
        String t = s.replaceAll(".*t=(\\d+)&.*", "$1");
        assertEquals(u + "?t=" + t + "&s=" + HashUtil.hash(t + "tok" + "u1") + "&k=tok", s);
        // A subdomain with an existing query gets an ampersand followed by the signing parameters.
        assertTrue(p.signUrl("http://m.App.example/b?x=1").startsWith("http://m.App.example/b?x=1&t="));
        // A host that only ends in the signed name, a different domain ending and a non-URL are
        // all returned unchanged.
        for (String no : new String[]{"http://xnews.example/a", "http://news.example.org/", "abc"}) {
            assertEquals(no, p.signUrl(no));
        }
    }

    @Test
    public void browserFlagsAreIndependentAndStored() {
        // Each flag is set on its own and checked through a fresh instance: only that flag reads
        // true, and it is cleared before the next one.
        for (BrowserFlag f : BrowserFlag.values()) {
            p.setBrowserFlag(f, true);
            for (BrowserFlag g : BrowserFlag.values()) {
                assertEquals(f == g, new AppPrefs(c).isBrowserFlagSet(g));
            }
            p.setBrowserFlag(f, false);
        }
    }

    @Test
    public void storedAdSettingIsKeptAndNamesTheDefaultChannel() {
        // flash_interval arrives as the string 30 and is read back as the int 30.
        p.setAdSetting(toObject("{'flash_interval':'30','channel':[{'channel':'baidu','flash_code_list':['b1']}]}", AdSettingBean.class));
        AppPrefs q = new AppPrefs(c);
        assertEquals(30, q.getAdSetting().getFlash_interval());
        assertEquals("b1", q.getChannelSetting("baidu").getFlash_code_list().get(0));
        assertNull(q.getChannelSetting("csj"));
        // After an ad setting is stored, SettingsManager reports its channel as the ad channel.
        assertEquals("baidu", SettingsManager.getInstance(c).getAdChannel());
    }

    @Test
    public void channelSettingAndUpdateDue() {
        // The built-in ad setting has a csj entry whose first flash code is this literal; an
        // unknown channel gives null.
        assertEquals("YOUR_CSJ_FLASH_CODE_2", p.getChannelSetting("csj").getFlash_code_list().get(0));
        assertNull(p.getChannelSetting("none"));
        p.updateLastCutTime();
        assertFalse(new AppPrefs(c).isUpdateDue());
        // Backdating the stored last-cut time by one day, 86400000 ms, makes an update due again.
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putLong("lcut", System.currentTimeMillis() - 86400000L).commit();
        assertTrue(p.isUpdateDue());
    }
}
