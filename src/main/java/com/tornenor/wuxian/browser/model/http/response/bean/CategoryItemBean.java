package com.tornenor.wuxian.browser.model.http.response.bean;

import java.io.Serializable;

/**
 * A news or video channel; editable 0 keeps it fixed in the channel list.
 */
public class CategoryItemBean implements Serializable {
    /**
     * Serializable, so every field must stay serializable too.
     */
    private String name;
    private String category;
    private int editable;

    public String getCategory() {
        return category;
    }
}
