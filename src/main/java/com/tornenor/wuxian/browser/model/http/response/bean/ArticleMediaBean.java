package com.tornenor.wuxian.browser.model.http.response.bean;

import java.io.Serializable;

/**
 * Serializable, so every field must stay serializable too.
 */
public class ArticleMediaBean implements Serializable {
    private String media_uuid;
    private String name;
    private String avatar_url;
}
