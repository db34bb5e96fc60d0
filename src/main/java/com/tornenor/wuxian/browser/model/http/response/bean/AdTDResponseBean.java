/*
 * Groups three lists of entries from one response: main feed and splash entries as AdTDBean, video
 * feed entries as AdTDVideoBean.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdTDResponseBean {
    /**
     * Binds the JSON key main_feeds to mainFeed; splash has no annotation, so its field name is
     * its key.
     */
    @SerializedName("main_feeds")
    private List<AdTDBean> mainFeed;
    private List<AdTDBean> splash;
    /**
     * Binds the JSON key video_feed to videoFeed.
     */
    @SerializedName("video_feed")
    private List<AdTDVideoBean> videoFeed;

    public List<AdTDBean> getMainFeed() {
        return mainFeed;
    }

    public List<AdTDBean> getSplash() {
        return splash;
    }

    public List<AdTDVideoBean> getVideoFeed() {
        return videoFeed;
    }

    public void setMainFeed(List<AdTDBean> mainFeed) {
        this.mainFeed = mainFeed;
    }

    public void setSplash(List<AdTDBean> splash) {
        this.splash = splash;
    }

    public void setVideoFeed(List<AdTDVideoBean> videoFeed) {
        this.videoFeed = videoFeed;
    }
}
