/*
 * Holds one announcement's id, title, cover, URL, publish time, type and login flag, and turns the
 * URL into the address to open. buildUrl reads only url and need_login, together with the login
 * state and URL signing from AppPrefs; the other fields are carried for display and for toString.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import android.content.Context;

import com.tornenor.wuxian.browser.prefs.AppPrefs;

public class AnnouncementBean {
    private int id;
    private String title;
    private String cover;
    private String url;
    /**
     * Kept as the raw string; no parsing happens in this class.
     */
    private String published_at;
    private int type;
    private int need_login;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AnnouncementBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", url='" + url + '\'' +
                ", published_at='" + published_at + '\'' +
                ", type=" + type +
                ", need_login=" + need_login +
                '}';
    }

    public String getCover() {
        return cover;
    }

    public void setPublishedAt(String publishedAt) {
        this.published_at = publishedAt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPublishedAt() {
        return published_at;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNeedLogin(int need_login) {
        this.need_login = need_login;
    }

    public int getNeedLogin(){
        return this.need_login;
    }

    /**
     * A need_login of 1 adds the app and platform query parameters; any other value returns the
     * URL as stored. Example, logged out: /a becomes /a?app=br&platform=android, and /a?id=3
     * becomes /a?id=3&app=br&platform=android.
     */
    public String buildUrl(Context context) {
        String url = this.getUrl();
        String p = "?";
        // A ? at index 0 does not count, so p stays ? in that case.
        if (url.indexOf("?") > 0) {
            p = "&";
        }
        if (this.need_login == 1) {
            if (AppPrefs.getInstance(context).isLoggedIn()) {
                // The separator is chosen again on the signed result rather than reusing p,
                // because signUrl may change the URL.
                url = AppPrefs.getInstance(context).signUrl(this.getUrl());
                url += (url.indexOf("?") > 0 ? "&" : "?") + "app=br&platform=android";
            } else {
                url = this.getUrl() + p + "app=br&platform=android";
            }
        }
        return url;
    }
}
