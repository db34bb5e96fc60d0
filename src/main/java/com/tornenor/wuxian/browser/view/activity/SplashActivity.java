/*
 * Shows the launch screen and decides where the app goes next. initView starts the permission
 * request that carries the InitService intent. initData records install and activity times; on a
 * first run it gets permissions or the remote config, while later runs skip straight ahead. The
 * config chain through TdConfigSubscriber and AdTdSubscriber ends in loadSplashAd, which shows a
 * stored own splash or asks one ad network, and the ad callbacks, timeout and failures end in
 * startNextActivity. That method picks the browser screen for a signed-in user or the main screen
 * otherwise, then finishes the splash, while hasResumed and onAdFinished hold an ad exit back
 * until the activity is in front.
 */
package com.tornenor.wuxian.browser.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobads.o_2;
import com.baidu.mobads.p;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.tornenor.base.ui.BaseActivity;
import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.MainActivity;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.ads.AdConfig;
import com.tornenor.wuxian.browser.ads.AdSdkHelper;
import com.tornenor.wuxian.browser.data.event.MessageEvent;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.data.http.api.RxSchedulers;
import com.tornenor.wuxian.browser.model.http.response.bean.AdSettingChannelBean;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;
import com.tornenor.wuxian.browser.prefs.AppPrefs;
import com.tornenor.wuxian.browser.prefs.SettingsManager;
import com.tornenor.wuxian.browser.prefs.SplashHandler;
import com.tornenor.wuxian.browser.prefs.UserManager;
import com.tornenor.wuxian.browser.service.InitService;
import com.tornenor.wuxian.browser.view.adapter.GuideAdapter;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements SplashADListener, p, SplashHandler.Callback {
    /**
     * The only guide event value that showGuide acts on; other strings are ignored.
     */
    private static final String showSplashMessage = "SHOW_SPLASH";
    /**
     * 3000 ms serves as the handler timeout on the CSJ path and as the timeout or fetch delay
     * passed to the ad SDKs.
     */
    private static final int SPLASH_TIMEOUT_MS = 3 * 1000;
    /**
     * Message code posted to mHandler by loadSplashAd and matched in handleMessage.
     */
    private static final int MSG_AD_TIMEOUT = 1;
    private final String TAG = "SplashActivity.TAG";
    private final String timeTag = "SplashActivity.TIME_TAG";
    private final String viewTag = "SplashActivity.VIEW_TAG";
    @BindView(R.id.rl_splash)
    RelativeLayout rl_splash;
    @BindView(R.id.rollPagerView)
    RollPagerView rollPagerView;
    @BindView(R.id.rl_ad_splash)
    RelativeLayout rl_ad_splash;
    @BindView(R.id.skip_view)
    TextView skip_view;
    @BindView(R.id.splash_container)
    FrameLayout splash_container;
    @BindView(R.id.splash_holder)
    ImageView splash_holder;
    @BindView(R.id.app_logo)
    ImageView app_logo;
    @BindView(R.id.splash_image)
    SimpleDraweeView splashImage;
    /**
     * Created in loadSplashAd right before loadCsjSplash uses it.
     */
    private TTAdNative ttAdNative;


    /**
     * Called from initData on a first run on API 23 and newer; the result goes to
     * PermissionSubscriber.
     */
    private void requestPhonePermissions() {
        new h.m.a.h_2(this)
                .c(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionSubscriber(this));

    }

    /**
     * Uses the first flash code of the CSJ channel setting as the code id and asks for a 1080×1920
     * image. SplashAdLoadListener receives the outcome, and SPLASH_TIMEOUT_MS is the load timeout.
     * ttAdNative must already be set, which loadSplashAd does first.
     */
    private void loadCsjSplash() {

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppPrefs.getInstance(mContext).getChannelSetting(AdConfig.PLATFORM_CSJ).getFlash_code_list().get(0))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求开屏广告
        ttAdNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), SPLASH_TIMEOUT_MS);
    }

    final void skipSplash() {
        startNextActivity();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Registering with EventBus here is matched by the unregister in onDestroy and lets showGuide
     * receive posts. With app state 0, defaults are written before refreshSettings so the refresh
     * sees them. The InitService intent is handed to PermissionIntentSubscriber instead of being
     * started here.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        if (AppPrefs.getInstance(mContext).getAppState() == 0) {
            SettingsManager.getInstance(this).initDefaults();
            SettingsManager.getInstance(this).refreshSettings();
        }
        Intent intent = new Intent(this, InitService.class);
        new h.m.a.h_2(this)
                .c(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionIntentSubscriber(this, intent));
    }

    @Override
    protected void initData() {
        super.initData();

        // The flash interval is in seconds and is 600 when no ad setting is stored. Example: last
        // active 700 s ago with no setting gives 700 >= 600, so the enabled flag is set and the
        // active time moves to now; 300 s ago leaves both alone.
        int flash_interval = AppPrefs.getInstance(mContext).getAdSetting() == null ? 10 * 60 : AppPrefs.getInstance(mContext).getAdSetting().getFlash_interval();
        if ((System.currentTimeMillis() - AppPrefs.getInstance(mContext).getLastActiveTime()) / 1000 >= flash_interval) {
            AppPrefs.getInstance(mContext).setEnabled(true);
            AppPrefs.getInstance(this).setLastActiveTime(System.currentTimeMillis());
        }

        // Install time is written once, on the first launch where it is still 0.
        if (AppPrefs.getInstance(mContext).getInstallTime() == 0)
            AppPrefs.getInstance(mContext).setInstallTime(System.currentTimeMillis());
        // On a first run, API 23 and newer go through the permission request and older versions
        // fetch the config at once; the enabled flag is then switched off. Later runs leave the
        // splash immediately.
        if (AppPrefs.getInstance(mContext).isFirstRun()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPhonePermissions();
            } else {
                fetchTdConfig();
            }

            AppPrefs.getInstance(mContext).setEnabled(false);

        } else {
            startNextActivity();
        }
    }


    /**
     * Read by the timeout handler; while true, the timeout leaves navigation to the ad callbacks.
     */
    boolean adDisplayed;

    /**
     * The own splash image takes priority and stays for 5000 ms before SkipRunnable moves on. With
     * no stored response the ad networks are asked; a stored one needs a non-null splash list whose
     * first entry has at least one asset.
     */
    void loadSplashAd() {
        //有自有开屏广告时优先展示

        AdTDResponseBean bean = AppPrefs.getInstance(getApplicationContext()).getAdTdResponse();
        if (bean != null && bean.getSplash().size() > 0) {
            splashImage.setVisibility(View.VISIBLE);
            splashImage.setImageURI(Uri.parse(bean.getSplash().get(0).getAssets().get(0)));
            splashImage.setOnClickListener(new AdClickListener(this,bean));
            splashImage.postDelayed(new SkipRunnable(this), 5000);
            return;
        }

        // The ad network comes from SettingsManager's ad channel; an unknown value moves on at
        // once.
        final String engine = SettingsManager.getInstance(mContext).getAdChannel();
        if (engine.equals(AdConfig.PLATFORM_BAIDU)) {
            new o_2(this, splash_container, this, "YOUR_BAIDU_AD_PLACE_ID", true);
        } else if (engine.equals(AdConfig.PLATFORM_GDT)) {
            try {
                // Takes the first channel of the stored ad setting and its first flash code. A
                // missing setting or an empty list throws into the catch, which moves on.
                AdSettingChannelBean gdtBean = AppPrefs.getInstance(mContext).getAdSetting().getChannel().get(0);
                loadGdtSplash(this, splash_container, skip_view,
                        "YOUR_GDT_APP_ID", gdtBean.getFlash_code_list().get(0), this, SPLASH_TIMEOUT_MS);

            } catch (Exception e) {
                e.printStackTrace();
                startNextActivity();
            }
        } else if (engine.equals(AdConfig.PLATFORM_CSJ)) {
            try {
                // The timeout is queued before the SDK call so a slow load still ends after
                // SPLASH_TIMEOUT_MS. If setup throws, the message is removed so only the catch
                // moves on.
                mHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, SPLASH_TIMEOUT_MS);
                ttAdNative = AdSdkHelper.getAdManager().createAdNative(this);
                loadCsjSplash();
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.removeMessages(MSG_AD_TIMEOUT);
                startNextActivity();
            }
        } else {
            startNextActivity();
        }
    }


    /**
     * Fetches on an IO thread and delivers on the main thread to TdConfigSubscriber, which
     * continues the splash flow.
     */
    final void fetchTdConfig() {

        ApiClient.getService().getTdConfig()
                .compose(RxSchedulers.io())
                .compose(RxSchedulers.main())
                .subscribe(new TdConfigSubscriber(this));
    }

    /**
     * Leaves only while the activity is in front. Example: an ad dismissed while paused sets
     * hasResumed to true; the next onResume sees it and calls back here, and this call starts the
     * next screen.
     */
    private void onAdFinished() {
        //加载完广告后，结束闪屏并转入下一页面
        if (hasResumed) {
            startNextActivity();
        } else {
            hasResumed = true;
        }
    }

    /**
     * A current user with a user id goes to BrowserAcitivity, which is brought to the front if
     * already running, after any custom extra is posted as MessageEvent 15. Otherwise MainActivity
     * gets all launch extras, and a SkipTimerTask is scheduled 5000 ms later on a new Timer. Both
     * branches finish the splash.
     */
    final void startNextActivity() {

        Bundle bun = getIntent().getExtras();
        if (UserManager.getInstance(mContext).getCurrentUser() != null && UserManager.getInstance(mContext).getCurrentUser().getUserId() != null) {
            if (bun != null) {
                if (bun.containsKey("custom")) {
                    String custom = bun.get("custom").toString();
                    LogUtil.log(TAG, "custom:" + custom);
                    EventBus.getDefault().post(new MessageEvent(15, custom));
                }
            }
            Intent intent = new Intent(mContext, BrowserAcitivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            LogUtil.log(TAG, "bun:" + bun);
            if (bun != null) {
                intent.putExtras(bun);
            }
            startActivity(intent);

            SkipTimerTask skipTimerTask = new SkipTimerTask(this);
            Timer timer = new Timer();
            timer.schedule(skipTimerTask, 5000);
        }
        this.finish();
    }

    /**
     * Receives strings posted with VIEW_TAG on the main thread. SHOW_SPLASH swaps the ad layout
     * for the guide pager with no hint view, and item clicks go to GuideItemClickListener.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SplashActivity.VIEW_TAG")
    private void showGuide(String msg) {
        switch (msg) {
            case showSplashMessage:
                rl_ad_splash.setVisibility(View.GONE);
                rl_splash.setVisibility(View.VISIBLE);
                GuideAdapter guideAdapter = new GuideAdapter();
                rollPagerView.setAdapter(guideAdapter);
                rollPagerView.setHintView(null);
                rollPagerView.b();
                rollPagerView.setOnItemClickListener(new GuideItemClickListener(this, guideAdapter));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back and home key events are consumed so they do not close the splash; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onADClicked() {
        LogUtil.log("AD_DEMO", "SplashADClicked");
    }

    @Override
    public void onADDismissed() {
        LogUtil.log("AD_DEMO", "SplashADDismissed");
        onAdFinished();
    }

    @Override
    public void onADExposure() {
        LogUtil.log("AD_DEMO", "SplashADExposure");
    }

    /**
     * Once the ad shows, the skip view appears and the placeholder image is hidden.
     */
    @Override
    public void onADPresent() {
        LogUtil.log("AD_DEMO", "SplashADPresent");
        skip_view.setVisibility(View.VISIBLE);
        splash_holder.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: 2600 ms remaining gives Math.round(2.6f) = 3 seconds in the skip text.
     */
    @Override
    public void onADTick(long l) {
        LogUtil.log("AD_DEMO", "SplashADTick " + l + "ms");
        skip_view.setText(String.format(getResources().getString(R.string.click_to_skip), Math.round(l / 1000f)));
    }

    /**
     * With no ad, the splash is left at once, without the hasResumed check.
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtil.log("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));

        startNextActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasResumed = false;
    }

    /**
     * The first resume only sets hasResumed. A resume after onAdFinished left a pending exit, with
     * hasResumed true while paused, carries that exit out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasResumed) {
            onAdFinished();
        }
        hasResumed = true;

    }

    /**
     * Ends the splash the same way as onADDismissed, through onAdFinished.
     */
    @Override
    public void b() {
        LogUtil.log("AD_BAIDU_DEMO", "onAdDismissed......");
        onAdFinished();
    }

    /**
     * Hides both the skip view and the placeholder.
     */
    @Override
    public void d() {
        LogUtil.log("AD_BAIDU_DEMO", "onAdPresent......");
        skip_view.setVisibility(View.GONE);
        splash_holder.setVisibility(View.INVISIBLE);
    }

    /**
     * Logs the text and leaves at once.
     */
    @Override
    public void e(String s) {
        LogUtil.log("AD_BAIDU_DEMO", "onAdFailed:" + s);

        startNextActivity();
    }

    @Override
    public void g() {
        LogUtil.log("AD_BAIDU_DEMO", "onAdClick......");
    }

    @Override
    public void j() {

    }

    /**
     * True while the activity is resumed, or when an ad finished during a pause and the exit waits
     * for onResume.
     */
    public boolean hasResumed = false;

    /**
     * 检查权限是否都允许
     *
     * @param permissionResults 权限检测结果
     * @return true-都允许；false-有一项或多项不允许
     */
    private boolean allGranted(int[] permissionResults) {
        for (int permissionResult : permissionResults) {
            if (permissionResult == PackageManager.PERMISSION_DENIED)
                return false;
        }

        return true;
    }

    private SplashAD splashAd;


    /**
     * The SplashAD is kept in splashAd; loadSplashAd passes this activity as the listener.
     */
    private void loadGdtSplash(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String adId, SplashADListener adListener, int fetchDelay) {
        splashAd = new SplashAD(activity, adContainer, skipContainer, appId, adId, adListener, fetchDelay);
    }

    /**
     * Built with this activity as its SplashHandler.Callback.
     */
    private final SplashHandler mHandler = new SplashHandler(this);

    /**
     * Message codes other than MSG_AD_TIMEOUT are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AD_TIMEOUT:
                if (!adDisplayed) {
                    LogUtil.log(TAG, "广告已超时，跳到主页面");
                    startNextActivity();
                }
                break;
        }
    }
}
