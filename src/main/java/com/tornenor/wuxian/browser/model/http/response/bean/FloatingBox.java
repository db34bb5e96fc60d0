/*
 * Holds one floating box entry's title, image, URL, type and position, and builds the address to
 * open from its URL. buildUrl follows the same steps as in AnnouncementBean, except that type 2,
 * not a login flag, triggers the added parameters.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import android.content.Context;

import com.tornenor.wuxian.browser.prefs.AppPrefs;

public class FloatingBox {
    private String title;
    private String img;
    private String url;
    private int type;
    private int position;

    public String getImg() {
        return img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "FloatingBox{" +
                "title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", position=" + position +
                '}';
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }


    /**
     * Type 2 adds app=br&platform=android, signing the URL first when AppPrefs reports a login;
     * any other type returns the URL unchanged. Example, type 2 and logged out: /b?k=1 becomes
     * /b?k=1&app=br&platform=android.
     */
    public String buildUrl(Context context) {
        String url = this.getUrl();
        String p = "?";
        if (url.indexOf("?") > 0) {
            p = "&";
        }
        if (this.type == 2) {
            if (AppPrefs.getInstance(context).isLoggedIn()) {
                url = AppPrefs.getInstance(context).signUrl(this.getUrl());
                // The separator is picked on the signed URL rather than reusing p.
                url += (url.indexOf("?") > 0 ? "&" : "?") + "app=br&platform=android";
            } else {
                url = this.getUrl() + p + "app=br&platform=android";
            }
        }
        return url;
    }
}
