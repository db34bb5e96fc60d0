package com.tornenor.wuxian.browser.model.http.response.bean;

import java.util.List;

/**
 * Ad switches, intervals (seconds, sent as strings) and one entry per ad channel.
 */
public class AdSettingBean {
    /**
     * Field names match the server's keys, hence the underscores. Gson reads a numeric string such
     * as "30" into an int.
     */
    private int flash;
    private int list;
    private int detail;
    private int list_interval;
    private int flash_interval;
    private List<AdSettingChannelBean> channel;

    public int getFlash() {
        return flash;
    }

    public int getFlash_interval() {
        return flash_interval;
    }

    public List<AdSettingChannelBean> getChannel() {
        return channel;
    }
}
