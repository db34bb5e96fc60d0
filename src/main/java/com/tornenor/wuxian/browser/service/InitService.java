/*
 * Runs the app's start-up session work as a service: each start command either registers the
 * device or reuses a stored token, and then reports device details through InitPresenter, whose
 * callbacks drive the rest. A successful registration stores both tokens, hands the access token
 * to ApiClient and announces the first channel over EventBus before the device report goes out. A
 * loaded user is saved, posted to the main screen and ends the service. Failure code 2 falls back
 * to the refresh token or a new initApp run, and code 4 restarts initApp, with the initializing
 * flag keeping these paths from overlapping.
 */
package com.tornenor.wuxian.browser.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tornenor.base.service.BaseMvpService;
import com.tornenor.base.util.DeviceUtil;
import com.tornenor.base.util.LogUtil;
import com.tornenor.base.widget.loadandretry.LoadAndRetryConfig;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.ads.BrowserConfig;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.model.bean.SimBean;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.data.RegistData;
import com.tornenor.wuxian.browser.prefs.AppPrefs;
import com.tornenor.wuxian.browser.prefs.SettingsManager;
import com.tornenor.wuxian.browser.presenter.InitPresenter;
import com.tornenor.wuxian.browser.presenter.contract.InitContract;
import com.tencent.smtt.sdk.QbSdk;
import com.google.gson.Gson;

import me.yokeyword.fragmentation.Fragmentation;

import org.simple.eventbus.EventBus;

public class InitService extends BaseMvpService<InitPresenter> implements InitContract.View {
    @Override
    public void onInitMessage(String message) {
    }

    /**
     * The token goes to AppPrefs and ApiClient before uploadDeviceInfo, so the device report is
     * sent with the new token. Both posts read the first stored channel, so at least one channel
     * must be saved by then. The initializing flag stays set because the upload continues the same
     * run.
     */
    @Override
    public void onRegistSuccess(RegistData data) {
        LogUtil.log("InitService", "onInit");
        AppPrefs.getInstance(this).saveTokens(data.getToken(), data.getRefreshToken());
        ApiClient.setToken(data.getToken());
        EventBus.getDefault().post(AppPrefs.getInstance(getBaseContext()).getChannels().get(0), "HomeFragment.CATE_CHANGE_TAG");
        EventBus.getDefault().post(AppPrefs.getInstance(getBaseContext()).getChannels().get(0), "InfoListPageFragment.REFRSH_DATA_TAG");

        uploadDeviceInfo();
    }

    /**
     * Settings are refreshed on every init, but initSdks runs only while AppPrefs reports ads as
     * not enabled. Setting the flag afterwards makes the SDK setup a one-time step for as long as
     * the stored flag stays true.
     */
    @Override
    protected void init() {
        super.init();
        SettingsManager.getInstance(this).refreshSettings();
        if (!AppPrefs.getInstance(this).isAdsEnabled()) {
            initSdks();
            AppPrefs.getInstance(this).setAdsEnabled(true);
        }

        LogUtil.log("InitService", "init");
    }

    /**
     * Starts the X5 environment with X5InitCallback, copies the stored text size into
     * BrowserConfig, installs Fragmentation and assigns the error, loading and empty layouts to
     * LoadAndRetryConfig.
     */
    private void initSdks() {
        QbSdk.initX5Environment(this, new X5InitCallback(this));
        BrowserConfig.textSize = AppPrefs.getInstance(this).getTextSize();
        // A failure while installing Fragmentation is only printed, so the layout setup and later
        // steps still run.
        try {
            Fragmentation.builder()
                    .stackViewMode(2)
                    .debug(false)
                    .handleException(new FragmentationInitCallback(this))
                    .install();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("myest", "MyApp:onCreate 3");
        LoadAndRetryConfig.errorLayout = R.layout.view_error;
        LoadAndRetryConfig.loadingLayout = R.layout.view_loading;
        LoadAndRetryConfig.emptyLayout = R.layout.view_empty;

        LogUtil.log("myest", "MyApp:onCreate 4");
        h.g.a.c.a.a.a.a_2.d().a(this).a(true);
        h.i.a.c_2.i()
                .a(h.g.a.a_2
                        .b())
                .a(h.i.a.b.b_2.NO_CACHE)
                .a(-1L)
                .a(3);
    }

    /**
     * This is the final success step: the flag is cleared and the user stored before the EventBus
     * post, then stopSelf ends the service, so a later start command begins a fresh run.
     */
    @Override
    public void onUserLoaded(final UserBean user) {
        initializing = false;
        AppPrefs.getInstance(this).setUser(user);
        EventBus.getDefault().post(user, "MainActivity.INIT_TAG");
        this.stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("InitService", "onDestroy");
    }

    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Set when a register, refresh or upload starts. Cleared by onUserLoaded, onInitFailed or an
     * exception while building the device report.
     */
    private boolean initializing = false;

    /**
     * Every start command re-enters initApp; while a run is in progress the flag turns the extra
     * call into a no-op. The base class result is returned unchanged.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        LogUtil.log("InitService", "onStartCommand");

        initApp();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initApp() {
        LogUtil.log("InitService", "initFunc()");

        // With no stored token the service registers and waits for onRegistSuccess. With a token
        // it reuses it and uploads device info at once. Either way the flag stays set until a
        // presenter callback or a failed device report clears it.
        if (!initializing) {
            if (AppPrefs.getInstance(this).getToken() == null) {
                initializing = true;
                presenter.register();
            } else {
                ApiClient.setToken(AppPrefs.getInstance(this).getToken());
                initializing = true;
                uploadDeviceInfo();
            }
        }
    }

    private void uploadDeviceInfo() {
        // An exception while reading device details or serializing them is printed and clears the
        // flag, so a later start command tries again.
        try {
            // Fifteen values fill SimBean in constructor order: ten from DeviceUtil getters and
            // five from system properties read by key.
            SimBean simBean = new SimBean(DeviceUtil.getImei(), DeviceUtil.getImsi(), DeviceUtil.getSimSerial(), DeviceUtil.getDeviceModel(), DeviceUtil.getMacAddress(), DeviceUtil.getOsVersion(), DeviceUtil.getBrand(),
                    DeviceUtil.getManufacturer(), DeviceUtil.getScreenInfo(), DeviceUtil.getCpuAbi(), DeviceUtil.getSystemProperty("gsm.version.baseband"), DeviceUtil.getSystemProperty("ro.build.flavor"),
                    DeviceUtil.getSystemProperty("ro.product.board"), DeviceUtil.getSystemProperty("ro.board.platform"), DeviceUtil.getSystemProperty("cat /proc/self/cgroup"));
            String sim = new Gson().toJson(simBean);

            // The device id travels as its own argument beside the JSON text.
            presenter.uploadSimInfo(DeviceUtil.getDeviceId(), sim);

        } catch (Exception e) {
            e.printStackTrace();
            initializing = false;
        }
    }

    /**
     * The flag is cleared before the switch so registerDevice and initApp can start a new run.
     * Example: code 2 clears the user and goes to registerDevice, code 4 retries initApp at once,
     * and any other code only logs and leaves the service idle until the next start command.
     */
    @Override
    public void onInitFailed(final int code, final String message) {
        LogUtil.log("InitService", "onInitFaild:" + code + " msg:" +message);
        initializing = false;
        switch (code) {
            case 2:
                AppPrefs.getInstance(this).clearUser();
                registerDevice();
                break;
            case 4:
                initApp();
                break;
            default:
                break;
        }
    }

    /**
     * With a refresh token, the tokens are cleared before presenter.refreshToken, so a later code
     * 4 retry finds no token in initApp and registers again. Without a refresh token, the tokens
     * are cleared and initApp runs directly, unless a run is already in progress.
     */
    private void registerDevice() {
        LogUtil.log("InitService", "regFunc()");
        if (AppPrefs.getInstance(this).getRefreshToken() != null) {//有refreshToken
            if (!initializing) {
                initializing = true;
                // The refresh token is read before clearTokens, which would otherwise remove it.
                String refreshToken = AppPrefs.getInstance(this).getRefreshToken();
                AppPrefs.getInstance(this).clearTokens();
                presenter.refreshToken(refreshToken);
            }
        } else {//没有refreshToken
            AppPrefs.getInstance(this).clearTokens();
            initApp();
        }
    }

    /**
     * Supplies the InitPresenter on which register, refreshToken and uploadSimInfo are called.
     */
    @Override
    protected InitPresenter createPresenter() {
        return new InitPresenter();
    }
}
