/*
 * Drives SplashActivity under Robolectric against the local ApiServer and checks where it hands
 * off and when. launch builds an activity through setup. adLaunch prepares a first run on a chosen
 * ad channel and waits until a new own-ads response is stored. idle moves the main looper clock.
 * handedOff asserts that the splash is finishing and that exactly one started activity with a
 * component is queued. Timing checks step 4900 then 100 ms, or 2900 then 100, to show a deadline
 * first unmet and then met.
 */
package com.tornenor.wuxian.browser.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tornenor.wuxian.browser.AppTestSupport;
import com.tornenor.wuxian.browser.MainActivity;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.data.event.MessageEvent;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.prefs.AppPrefs;
import com.tornenor.wuxian.browser.prefs.SettingsManager;
import com.tornenor.wuxian.browser.service.InitService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String EMPTY = "apiserver/empty-splash.json";
    /**
     * Filled by on while the test is registered on the EventBus.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private Application app;
    private AppPrefs prefs;
    private ApiServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Only the later-launch test registers, so other tests leave events empty.
     */
    @Subscriber
    private void on(MessageEvent e) {
        events.add(e);
    }

    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * A first run on app state 0 with the given ad channel; returns once the own ads came in, which
     * was within the last 10 ms step, so the time checks keep 100 ms off each deadline.
     */
    private ActivityController<SplashActivity> adLaunch(String channel) throws Exception {
        // A server the test already started is kept, so a test can choose its own script.
        if (server == null) server = AppTestSupport.startServer(EMPTY);
        prefs.setAppState(0);
        prefs.setFirstRun(true);
        // Written straight to default shared preferences under SettingsManager's key, which
        // SettingsManager reads the channel from.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(SettingsManager.AD_CHANNEL_KEY, channel).commit();
        // The wait compares by identity: it ends once getAdTdResponse returns an object different
        // from the one before launch, including when that one was null.
        AdTDResponseBean old = prefs.getAdTdResponse();
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.runUntil(() -> prefs.getAdTdResponse() != old);
        // idle(0) runs the tasks already due without moving the clock.
        idle(0);
        return c;
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The splash finished and its one hand-off (permission requests aside) went to the given screen. */
    private Intent handedOff(SplashActivity a, Class<?> to) {
        assertTrue(a.isFinishing());
        List<Intent> next = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) if (i.getComponent() != null) next.add(i);
        assertEquals(1, next.size());
        assertEquals(to.getName(), next.get(0).getComponent().getClassName());
        return next.get(0);
    }

    @Test
    public void firstLaunchAsksPermissionsStartsInitFetchesConfigThenMain() throws Exception {
        server = AppTestSupport.startServer();
        SplashActivity a = launch(null);
        // The first launch records an install time.
        assertTrue(prefs.getInstallTime() > 0);
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // The splash starts InitService.
        assertEquals(InitService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppTestSupport.runUntil(a::isFinishing);
        handedOff(a, MainActivity.class);
        // With the default server, news is enabled and no own-ads response is stored.
        assertTrue(prefs.hasNews());
        assertFalse(prefs.isFirstRun());
        assertNull(prefs.getAdTdResponse());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a window that shows, so that Fresco fetches the image
    public void ownSplashImageOpensItsLinkThenMainAfter5s() throws Exception {
        server = AppTestSupport.startServer();
        SplashActivity a = adLaunch("gdt").get();
        // The image URL points at the local server, and the stored response lists it as the first
        // splash asset.
        String image = server.url() + "assets/splash.png";
        assertEquals(image, new AppPrefs(app).getAdTdResponse().getSplash().get(0).getAssets().get(0));
        assertEquals(View.VISIBLE, a.splashImage.getVisibility());
        assertTrue(String.valueOf(a.splashImage.getController()).contains(image));
        // the image comes in on Fresco's threads; the splash's clock stands still meanwhile
        for (long end = System.currentTimeMillis() + 10000; !a.splashImage.getHierarchy().hasImage() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle(0);
        }
        assertTrue(a.splashImage.getHierarchy().hasImage());
        // With the own image shown, no network ad view is added to the container.
        assertEquals(0, a.splash_container.getChildCount());
        a.splashImage.performClick();
        // A click on the image opens its link with ACTION_VIEW.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://app.example/promo", open.getDataString());
        // The hand-off comes 5 s after launch: not at 4900 ms, but 100 ms later.
        idle(4900);
        assertFalse(a.isFinishing());
        idle(100);
        handedOff(a, MainActivity.class);
    }

    @Test
    public void newsOffOrConfigFailureHandsOffAndAdFetchFailureStillShowsNetworkAd() throws Exception {
        // With this script the splash still hands off, and hasNews ends false.
        server = AppTestSupport.startServer("apiserver/news-off.json");
        prefs.setAppState(0);
        SplashActivity a = launch(null);
        AppTestSupport.runUntil(a::isFinishing);
        handedOff(a, MainActivity.class);
        assertFalse(prefs.hasNews());
        assertNull(prefs.getAdTdResponse());

        // With the server stopped the config fetch fails, and the splash still hands off.
        server.stop();
        prefs.setFirstRun(true);
        SplashActivity b = launch(null);
        AppTestSupport.runUntil(b::isFinishing);
        handedOff(b, MainActivity.class);

        // With this script the splash shows a network ad, seen through its visible skip view, and
        // does not finish.
        server = AppTestSupport.startServer("apiserver/no-ads.json");
        prefs.setFirstRun(true);
        SplashActivity c = launch(null);
        AppTestSupport.runUntil(() -> c.skip_view.getVisibility() == View.VISIBLE);
        assertFalse(c.isFinishing());
    }

    @Test
    public void csjAdShowsAndHandsOffOnSkipOrTimeOverOrNothingIn3sOrNoCode() throws Exception {
        SplashActivity a = adLaunch("csj").get();
        ((ViewGroup) a.splash_container.getChildAt(0)).getChildAt(1).performClick();
        handedOff(a, MainActivity.class);

        a = adLaunch("csj").get();
        assertEquals(1, a.splash_container.getChildCount());
        // The ad's time runs out after 5 s.
        idle(4900);
        assertFalse(a.isFinishing());
        idle(100);
        handedOff(a, MainActivity.class);

        // Edited in place on the object getChannelSetting returns, which the next launch reads; an
        // empty code means nothing arrives, and the splash hands off at 3 s.
        prefs.getChannelSetting("csj").getFlash_code_list().set(0, "");
        a = adLaunch("csj").get();
        idle(2900);
        assertFalse(a.isFinishing());
        idle(100);
        handedOff(a, MainActivity.class);

        // no code at all: the splash hands off at once, and the timeout adds no second hand-off
        prefs.getChannelSetting("csj").getFlash_code_list().clear();
        a = adLaunch("csj").get();
        idle(3000);
        // Waiting past 3 s still leaves exactly one hand-off.
        handedOff(a, MainActivity.class);
    }

    @Test
    public void gdtAdShowsSkipViewTicksSecondsAndHandsOffOnDismissOrNoAd() throws Exception {
        SplashActivity a = adLaunch("gdt").get();
        assertEquals(View.VISIBLE, a.skip_view.getVisibility());
        // The skip text starts at 5 seconds and drops by one for each second of looper time.
        assertEquals(a.getString(R.string.click_to_skip, 5), a.skip_view.getText().toString());
        idle(1000);
        assertEquals(a.getString(R.string.click_to_skip, 4), a.skip_view.getText().toString());
        // A tick reporting 2600 ms left shows 3.
        a.onADTick(2600);
        assertEquals(a.getString(R.string.click_to_skip, 3), a.skip_view.getText().toString());
        a.skip_view.performClick();
        handedOff(a, MainActivity.class);

        // An empty gdt code makes the splash hand off at once, with no idle step.
        prefs.getAdSetting().getChannel().get(0).getFlash_code_list().set(0, "");
        handedOff(adLaunch("gdt").get(), MainActivity.class);
    }

    @Test
    public void baiduAdPresentsThenHandsOffOnDismissOrFailureAndOtherChannelAtOnce() throws Exception {
        SplashActivity a = adLaunch("baidu").get();
        assertEquals(1, a.splash_container.getChildCount());
        // The holder stays invisible while the ad presents.
        assertEquals(View.INVISIBLE, a.splash_holder.getVisibility());
        idle(4900);
        assertFalse(a.isFinishing());
        idle(100);
        handedOff(a, MainActivity.class);

        // A channel that matches none of the handled ones hands off at once.
        handedOff(adLaunch("other").get(), MainActivity.class);

        // With no active network the ad fails, and the splash hands off at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        handedOff(adLaunch("baidu").get(), MainActivity.class);
    }

    @Test
    public void adDismissedWhilePausedHandsOffOnResume() throws Exception {
        ActivityController<SplashActivity> c = adLaunch("gdt");
        // A dismissal while paused defers the hand-off until resume.
        c.pause();
        c.get().skip_view.performClick();
        assertFalse(c.get().isFinishing());
        c.resume();
        handedOff(c.get(), MainActivity.class);
    }

    @Test
    public void laterLaunchHandsOffAtOnceToBrowserForUserWithIdElseToMainWithExtras() {
        prefs.setFirstRun(false);
        // Install time 5 is checked at the end to show that a later launch keeps it.
        prefs.setInstallTime(5);
        prefs.setUser(new Gson().fromJson("{\"user_id\":7,\"uid\":\"u\"}", UserBean.class));
        EventBus.getDefault().register(this);
        Intent launch = new Intent(app, SplashActivity.class).putExtra("custom", "c1");
        // A user with an id goes to BrowserAcitivity reordered to the front, and the custom extra
        // is posted as a MessageEvent of type 15.
        Intent next = handedOff(launch(launch), BrowserAcitivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertEquals(1, events.size());
        assertEquals(15, events.get(0).getType());
        assertEquals("c1", events.get(0).getMessage());

        // Without user_id the splash goes to MainActivity, which gets the extra on its intent, and
        // no event is posted.
        prefs.setUser(new Gson().fromJson("{\"uid\":\"u\"}", UserBean.class));
        next = handedOff(launch(launch), MainActivity.class);
        assertEquals("c1", next.getStringExtra("custom"));
        assertEquals(1, events.size());
        assertEquals(5, prefs.getInstallTime());
    }

    @Test
    public void showSplashSwapsAdAreaForGuideWhoseLastPageHandsOff() throws Exception {
        SplashActivity a = adLaunch("gdt").get();
        // Posting SHOW_SPLASH with the view tag hides the ad area and shows the guide pager.
        EventBus.getDefault().post("SHOW_SPLASH", "SplashActivity.VIEW_TAG");
        idle(0);
        assertEquals(View.GONE, a.rl_ad_splash.getVisibility());
        assertEquals(View.VISIBLE, a.rl_splash.getVisibility());
        // A click before the last page does nothing; on the last page a click hands off.
        a.rollPagerView.performClick();
        assertFalse(a.isFinishing());
        a.rollPagerView.setCurrentItem(a.rollPagerView.getAdapter().getCount() - 1);
        a.rollPagerView.performClick();
        handedOff(a, MainActivity.class);
    }

    @Test
    public void backAndHomeAreConsumed() throws Exception {
        SplashActivity a = adLaunch("gdt").get();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // Down events for back and home report as consumed, and the splash does not finish.
            assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(a.isFinishing());
    }
}
