package com.tornenor.wuxian.browser.model.http.response.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's user as the API server returns it.
 */
public class UserBean {
    /**
     * Long, not long, so a missing user_id stays null instead of 0.
     */
    @SerializedName("user_id")
    private Long userId;
    private String uid;

    public Long getUserId() {
        return userId;
    }

    public String getUid() {
        return uid;
    }
}
