/*
 * Checks how response beans bind from single-quoted JSON through GsonUtil.toObject, and the URL
 * rules of AnnouncementBean.buildUrl and FloatingBox.buildUrl. Some hosts are signed only after
 * login stores tokens and a user in AppPrefs. The signed form is matched with a regex, because one
 * parameter differs on each call.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import android.content.Context;

import com.tornenor.wuxian.browser.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tornenor.base.util.GsonUtil.toObject;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {
    /**
     * Q is the query tail that buildUrl appends; SIGNED also matches t as digits, s as 32
     * lowercase hex characters and k as the stored token tok, all placed before Q.
     */
    static final String Q = "app=br&platform=android", SIGNED = "t=\\d+&s=[0-9a-f]{32}&k=tok&" + Q;
    Context c = RuntimeEnvironment.getApplication();

    /**
     * need_login 0 returns the URL as given; 1 appends Q, and on a signing host with a logged-in
     * user the signed parameters come first.
     */
    String ann(String url, int needLogin) {
        return toObject("{'url':'" + url + "','need_login':" + needLogin + "}", AnnouncementBean.class).buildUrl(c);
    }

    /**
     * FloatingBox type 1 behaves like need_login 0 and type 2 like need_login 1.
     */
    String box(String url, int type) {
        return toObject("{'url':'" + url + "','type':" + type + "}", FloatingBox.class).buildUrl(c);
    }

    /**
     * A token plus a user with a nonzero user_id is what AppPrefs treats as logged in and needs
     * before it signs URLs.
     */
    void login() {
        AppPrefs.getInstance(c).saveTokens("tok", "ref");
        AppPrefs.getInstance(c).setUser(toObject("{'user_id':5,'uid':'u1'}", UserBean.class));
    }

    @Test
    public void announcementUrlForLoggedInUserIsSigned() {
        login();
        assertTrue(ann("http://news.example/n", 1).matches("http://news\\.example/n\\?" + SIGNED));
    }

    @Test
    public void buildUrlRules() {
        assertEquals("http://a.com/x", ann("http://a.com/x", 0));
        assertEquals("http://a.com/x?" + Q, ann("http://a.com/x", 1));
        // An existing query is extended with an ampersand instead of a question mark.
        assertEquals("http://a.com/x?y=1&" + Q, ann("http://a.com/x?y=1", 1));
        assertEquals("http://a.com/x", box("http://a.com/x", 1));
        assertEquals("http://a.com/x?" + Q, box("http://a.com/x", 2));
        login();
        // Even after login, the a.com host gets no signature, only Q.
        assertEquals("http://a.com/x?" + Q, ann("http://a.com/x", 1));
        // need_login 0 stays unsigned even on a host that is otherwise signed.
        assertEquals("http://app.example/x", ann("http://app.example/x", 0));
        assertTrue(box("http://app.example/f?y=1", 2).matches("http://app\\.example/f\\?y=1&" + SIGNED));
        assertTrue(box("http://app.example/f", 2).matches("http://app\\.example/f\\?" + SIGNED));
    }

    @Test
    public void articleFromJson() {
        ArticleBean a = toObject("{'abstract':'sum','has_video':0,'video_id':'v1'}", ArticleBean.class);
        assertEquals("sum", a.getAbstractX());
        // The JSON says has_video 0, but a non-empty video_id makes the getter report 1.
        assertEquals(1, a.getHas_video());
        // An empty video_id keeps the stored 0.
        assertEquals(0, toObject("{'has_video':0,'video_id':''}", ArticleBean.class).getHas_video());
        assertEquals(1, toObject("{'has_video':1}", ArticleBean.class).getHas_video());
    }

    @Test
    public void categoriesAndAdsFromJson() {
        // The JSON key default binds to getDefaultX, as abstract binds to getAbstractX above.
        NewsCategoryBean n = toObject("{'default':[{'category':'all'}],'extra':[{'category':'x'}]}", NewsCategoryBean.class);
        assertEquals("all", n.getDefaultX().get(0).getCategory());
        assertEquals("x", n.getExtra().get(0).getCategory());
        AdTDResponseBean r = toObject("{'main_feeds':[{'click':'m'}],'video_feed':[{'click':'v'}]}", AdTDResponseBean.class);
        assertEquals("m", r.getMainFeed().get(0).getClick());
        assertEquals("v", r.getVideoFeed().get(0).getClick());
        // A key absent from the JSON leaves its list null, not empty.
        assertNull(r.getSplash());
    }
}
