package com.tornenor.wuxian.browser.model.http.response.data;

import com.google.gson.annotations.SerializedName;

/**
 * The token pair the API server issues on registration and on refresh.
 */
public class RegistData {
    private String token;
    /**
     * The server's key is refresh_token; the annotation maps it onto this field.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
