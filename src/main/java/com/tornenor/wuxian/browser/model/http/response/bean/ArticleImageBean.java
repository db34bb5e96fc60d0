package com.tornenor.wuxian.browser.model.http.response.bean;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable too.
 */
public class ArticleImageBean implements Serializable {
    private String url;
    private int width;
    private int height;
}
