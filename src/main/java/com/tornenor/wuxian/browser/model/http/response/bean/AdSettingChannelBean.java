package com.tornenor.wuxian.browser.model.http.response.bean;

import java.util.List;

/**
 * One ad channel's switches, daily caps, weights and codes, each code both as one
 * newline-separated string and as a list.
 */
public class AdSettingChannelBean {
    /**
     * Field names must match the server's keys, so the underscores stay.
     */
    private String channel;
    private int flash;
    private int flash_perday;
    private int flash_weight;
    private String flash_code;
    private int list;
    private int list_perday;
    private int list_weight;
    private String list_code;
    private int video;
    private int video_perday;
    private int video_weight;
    private String video_code;
    private int recommend;
    private int recommend_perday;
    private int recommend_weight;
    private String recommend_code;
    private int detail;
    private int detail_perday;
    private int detail_weight;
    private String detail_code;
    /**
     * These lists sit next to the *_code strings; the class comment says both hold the same codes.
     */
    private List<String> list_code_list;
    private List<String> detail_code_list;
    private List<String> flash_code_list;
    private List<String> video_code_list;
    private List<String> recommend_code_list;

    public String getChannel() {
        return channel;
    }

    public List<String> getFlash_code_list() {
        return flash_code_list;
    }
}
