/*
 * Holds two lists of category items, a default list and an extra list, as read from a response.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsCategoryBean implements Serializable {

    @SerializedName("default")
    private List<CategoryItemBean> defaultX;
    private List<CategoryItemBean> extra;

    public List<CategoryItemBean> getDefaultX() {
        return defaultX;
    }

    public List<CategoryItemBean> getExtra() {
        return extra;
    }

    public void setDefaultX(List<CategoryItemBean> defaultX) {
        this.defaultX = defaultX;
    }

    public void setExtra(List<CategoryItemBean> extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "NewsCategoryBean{" +
                "defaultX=" + defaultX +
                ", extra=" + extra +
                '}';
    }
}
