/*
 * Initialises TTAdSdk once per process through a static flag and hands out its ad manager
 * afterwards. init must run before getAdManager, which otherwise throws a RuntimeException.
 */
package com.tornenor.wuxian.browser.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tornenor.wuxian.browser.service.AdDownloadListener;

public class AdSdkHelper {


    /**
     * Set only after TTAdSdk.init returns, so if init throws, the flag stays false and the next
     * init call tries again.
     */
    private static boolean initialized = false;


    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }else {
            return TTAdSdk.getAdManager();
        }
    }

    /**
     * Builds the SDK settings. The given context is also handed to the global download listener.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")//appid
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("APP测试媒体")//appname
                .titleBarTheme(1)//标题栏主题
                .allowShowNotify(true)//允许sdk弹通知栏消息
                .allowShowPageWhenScreenLock(true) //允许在锁屏界面展示广告
                .debug(true)//开启debug模式
                .globalDownloadListener(new AdDownloadListener(context)) //下载监听
                .directDownloadNetworkType(4, 3)//设置直接下载的网络条件
                .supportMultiProcess(false)
                .build();
    }



    //只需要进行初始化一次
    private static void initSdkOnce(Context context) {
        if (!initialized) {
            TTAdSdk.init(context,buildConfig(context));
            initialized = true;
        }
    }


    public static void init(Context context) {
        initSdkOnce(context);
    }



}
