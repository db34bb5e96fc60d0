/*
 * Runs InitService against the local ApiServer from AppTestSupport.startServer. It checks how the
 * service obtains and keeps tokens, reports device info and loads the user. start creates the
 * service, delivers one start command and waits until it stops itself, which marks the end of one
 * init pass. The tests cover a fresh install, a reused token, a failed device report, failure
 * codes 2 and 4, and the one-time SDK setup in onCreate. The server is stopped after each test.
 */
package com.tornenor.wuxian.browser.service;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.tornenor.base.util.DeviceUtil;
import com.tornenor.base.widget.loadandretry.LoadAndRetryConfig;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.data.RegistData;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;

import apiserver.ApiServer;

import static com.tornenor.wuxian.browser.AppTestSupport.runUntil;
import static com.tornenor.wuxian.browser.AppTestSupport.startServer;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InitServiceTest {
    private ApiServer server;
    private String id;
    private UserBean posted;

    /**
     * Receives the user that InitService posts under this tag; only the fresh-install test
     * registers for it.
     */
    @Subscriber(tag = "MainActivity.INIT_TAG")
    private void onInit(UserBean user) {
        posted = user;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static AppPrefs prefs() {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a private field by reflection; pass a null owner for a static field.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Registers a device directly through ApiClient and blocks for the single reply, giving a
     * token pair the server knows.
     */
    private static RegistData register(String deviceId) {
        return ApiClient.getService().register(deviceId).toBlocking().single();
    }

    @Before
    public void deviceId() {
        // The device id lets server.deviceInfo(id) show whether this device's info was uploaded.
        id = DeviceUtil.getDeviceId();
    }

    private static InitService start() throws Exception {
        // startCommand(0, 1) delivers a first start with start id 1.
        InitService s = Robolectric.buildService(InitService.class).create().startCommand(0, 1).get();
        // The service stopping itself is the sign that the init pass finished.
        runUntil(() -> shadowOf(s).isStoppedBySelf());
        return s;
    }

    @Test
    public void freshInstallRegistersUploadsAndLoadsUser() throws Exception {
        server = startServer();
        EventBus.getDefault().register(this);
        start();
        // The posted user is waited for on its own, in addition to the service stopping.
        runUntil(() -> posted != null);
        assertNotNull(prefs().getToken());
        assertNotNull(prefs().getRefreshToken());
        // ApiClient's static token must equal the stored one, so later requests carry it.
        assertEquals(prefs().getToken(), field(ApiClient.class, null, "token"));
        assertNotNull(server.deviceInfo(id));
        assertNotNull(prefs().getUser().getUserId());
        // The posted user is the very object held by the prefs.
        assertSame(prefs().getUser(), posted);
    }

    @Test
    public void storedTokenIsReused() throws Exception {
        server = startServer();
        RegistData pair = register(id);
        prefs().saveTokens(pair.getToken(), pair.getRefreshToken());
        start();
        // registering again or a refresh would have replaced the pair
        assertEquals(pair.getToken(), prefs().getToken());
        assertNotNull(server.deviceInfo(id));
        assertNotNull(prefs().getUser().getUserId());
    }

    @Test
    public void failedDeviceReportLetsTheNextStartTryAgain() throws Exception {
        server = startServer();
        RegistData pair = register(id);
        prefs().saveTokens(pair.getToken(), pair.getRefreshToken());
        Application app = RuntimeEnvironment.getApplication();
        Object wifi = app.getSystemService(Context.WIFI_SERVICE);
        // The shadow of the base context lets the test replace the Wi-Fi system service.
        ShadowContextImpl system = Shadow.extract(app.getBaseContext());
        // no Wi-Fi service: reading the MAC address throws
        system.setSystemService(Context.WIFI_SERVICE, null);
        InitService s = Robolectric.buildService(InitService.class).create().startCommand(0, 1).get();
        // The service is restored after the first pass so that the second start can read the MAC
        // address.
        system.setSystemService(Context.WIFI_SERVICE, wifi);
        // A second start with id 2 must upload the device info that the first pass failed to send.
        s.onStartCommand(null, 0, 2);
        runUntil(() -> shadowOf(s).isStoppedBySelf());
        assertNotNull(server.deviceInfo(id));
    }

    @Test
    public void code2RefreshesWithStoredRefreshToken() throws Exception {
        server = startServer();
        // the refresh token is the only link to device "other": only a refresh that carries it
        // leads to other's tokens; registering this device would not
        RegistData pair = register("other");
        // A stale access token paired with the valid refresh token of device other.
        prefs().saveTokens("stale", pair.getRefreshToken());
        start();
        // The refresh replaces the refresh token as well.
        assertNotEquals(pair.getRefreshToken(), prefs().getRefreshToken());
        assertEquals(prefs().getToken(), field(ApiClient.class, null, "token"));
        assertNotNull(server.deviceInfo("other"));
        // This device's id is never reported: the stored tokens now belong to other.
        assertNull(server.deviceInfo(id));
        assertNotNull(prefs().getUser());
    }

    @Test
    public void code2WithoutUsableRefreshTokenClearsTokensAndRegistersAgain() throws Exception {
        // no refresh token stored
        server = startServer();
        // A null refresh token leaves nothing to refresh with, so the service clears the tokens
        // and registers again.
        prefs().saveTokens("stale", null);
        start();
        String token = prefs().getToken();
        assertNotEquals("stale", token);
        assertNotNull(server.deviceInfo(id));

        // server restarted: it knows neither the token nor the refresh token
        server.stop();
        server = startServer();
        start();
        // A second registration issues a new token.
        assertNotEquals(token, prefs().getToken());
        assertNotNull(server.deviceInfo(id));
        assertNotNull(prefs().getUser());
    }

    @Test
    public void failureCodes() throws Exception {
        server = startServer();
        RegistData pair = register(id);
        prefs().saveTokens(pair.getToken(), pair.getRefreshToken());
        UserBean old = new Gson().fromJson("{\"user_id\":1}", UserBean.class);
        prefs().setUser(old);
        // The service is only created, not started; init is driven below by onInitFailed calls.
        InitService s = Robolectric.buildService(InitService.class).create().get();
        Field busy = InitService.class.getDeclaredField("initializing");
        busy.setAccessible(true);
        // Marks an init pass as running, the state in which onInitFailed is called.
        busy.set(s, true);

        // other codes: only the flag clears (a retry would set it again at once)
        s.onInitFailed(5, "other");
        // The user and both tokens stay exactly as they were.
        assertFalse((Boolean) busy.get(s));
        assertSame(old, prefs().getUser());
        assertEquals(pair.getToken(), prefs().getToken());
        assertEquals(pair.getRefreshToken(), prefs().getRefreshToken());

        // 4: init runs again with the stored token
        s.onInitFailed(4, "retry");
        runUntil(() -> shadowOf(s).isStoppedBySelf());
        // A new user object shows that the retry loaded the user again.
        assertNotSame(old, prefs().getUser());
        assertNotNull(server.deviceInfo(id));

        // 2: the stored user is dropped at once, then the tokens are refreshed
        s.onInitFailed(2, "token unknown");
        assertNull(prefs().getUser());
        runUntil(() -> prefs().getUser() != null);
        // The refresh issued a new refresh token.
        assertNotEquals(pair.getRefreshToken(), prefs().getRefreshToken());
    }

    @Test
    public void sdkSetupRunsOnceWhileAdsFlagIsFalse() {
        // Zeroed so the test can see whether create writes the layout ids.
        LoadAndRetryConfig.errorLayout = LoadAndRetryConfig.loadingLayout = LoadAndRetryConfig.emptyLayout = 0;
        Robolectric.buildService(InitService.class).create();
        assertEquals(R.layout.view_error, LoadAndRetryConfig.errorLayout);
        assertEquals(R.layout.view_loading, LoadAndRetryConfig.loadingLayout);
        assertEquals(R.layout.view_empty, LoadAndRetryConfig.emptyLayout);
        // The setup leaves the ads flag true, so the next create skips it.
        assertTrue(prefs().isAdsEnabled());

        LoadAndRetryConfig.errorLayout = LoadAndRetryConfig.loadingLayout = LoadAndRetryConfig.emptyLayout = 0;
        Robolectric.buildService(InitService.class).create();
        // The second create leaves all three ids at zero.
        assertEquals(0, LoadAndRetryConfig.errorLayout + LoadAndRetryConfig.loadingLayout + LoadAndRetryConfig.emptyLayout);
    }
}
