/*
 * Holds static constants for the ad layer: a media account key, one slot id per placement (splash,
 * feed list, video, detail page, banner), a request timeout, a default JSON configuration and
 * short codes for three ad platforms. All are compile-time constants, so callers get the values
 * inlined and need rebuilding when one changes.
 */
package com.tornenor.wuxian.browser.ads;

/**
 * 广告配置项
 */
public class AdConfig {
    //在广点通申请的媒体帐号Appkey
    public static final String APP_KEY_GDT = "YOUR_GDT_APP_KEY";
    /**
     * 此代码位用于开屏广告
     */
    public static final String SLOT_ID_FLASH = "9060038969821038";
    /**
     * 此代码位用于信息流广告
     */
    public static final String SLOT_ID_LIST = "7050740090983834";
    /**
     * 视频广告
     */
    public static final String SLOT_ID_VIDEO= "5010849000380825";
    /**
     * 详情页
     */
    public static final String SLOT_ID_DETAIL = "2000844183012941";
    /**
     * 此代码位用于固定横幅广告
     */
    public static final String SLOT_ID_BANNER = "8060036433003722";
    //请求超时时间 3000ms
    public static final int TIMEOUT_MS = 3000;

    /**
     * Default configuration as one escaped JSON string: top-level on/off flags and two interval
     * values, then a "channel" array with one object per platform. Each channel object gives, per
     * placement, an on/off flag, a per-day count, a weight and a code. "list_code" packs several
     * codes into one string split by an escaped newline, while each "*_code_list" holds codes as a
     * JSON array. The two interval values are quoted strings and the other numbers are bare, so a
     * parser must read them as such.
     */
    public static final String AD_CONFIG_JSON = "{\"flash\":1,\"list\":1,\"detail\":1,\"list_interval\":\"6\",\"flash_interval\":\"600\",\"channel\":[{\"channel\":\"gdt\",\"flash\":1,\"flash_perday\":10,\"flash_weight\":1,\"flash_code\":\"7040130982473644\",\"list\":1,\"list_perday\":0,\"list_weight\":1,\"list_code\":\"5070432952371672\\n4010845781074689\",\"video\":1,\"video_perday\":0,\"video_weight\":1,\"video_code\":\"1050952825171596\",\"recommend\":1,\"recommend_perday\":0,\"recommend_weight\":1,\"recommend_code\":\"8080641714216342\",\"detail\":1,\"detail_perday\":0,\"detail_weight\":1,\"detail_code\":\"6000259875779632\",\"list_code_list\":[\"5070432952371672\",\"4010845781074689\"],\"detail_code_list\":[\"6000259875779632\"],\"flash_code_list\":[\"7040130982473644\"],\"video_code_list\":[\"1050952825171596\"],\"recommend_code_list\":[\"8080641714216342\"]},{\"channel\":\"csj\",\"flash\":1,\"flash_perday\":20,\"flash_weight\":1,\"flash_code\":\"807223309\",\"list\":1,\"list_perday\":0,\"list_weight\":1,\"list_code\":\"907223778\\n907223228\",\"video\":1,\"video_perday\":0,\"video_weight\":1,\"video_code\":\"907223258\",\"recommend\":1,\"recommend_perday\":0,\"recommend_weight\":1,\"recommend_code\":\"907223417\",\"detail\":1,\"detail_perday\":0,\"detail_weight\":1,\"detail_code\":\"907223918\",\"list_code_list\":[\"932708590\"],\"detail_code_list\":[\"932708645\"],\"flash_code_list\":[\"832708698\"],\"video_code_list\":[\"932708590\"],\"recommend_code_list\":[\"932708645\"]}]}";

    /**
     * 广告平台简写
     */
    public static final String PLATFORM_GDT = "gdt";//广点通
    /**
     * The channel objects in the JSON name their platform with these same short codes.
     */
    public static final String PLATFORM_CSJ = "csj";//穿山甲
    /**
     * No channel object in the default JSON uses this code.
     */
    public static final String PLATFORM_BAIDU = "baidu";//baidu

}
