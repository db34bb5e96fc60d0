package com.tornenor.wuxian.browser.model.http.response.bean;

/**
 * A shortcut on the home page. The icon is a resource URI or an image address.
 */
public class WebNavBean {
    private String icon;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    /**
     * Lets a stored icon be swapped, for example for a resource URI.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }
}
