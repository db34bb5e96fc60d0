/*
 * Carries a single openNews switch, false unless a setter or deserialized value makes it true.
 */
package com.tornenor.wuxian.browser.model.http.response.bean;

public class TdConfigBean {

    private boolean openNews=false;

    public boolean isOpenNews() {
        return openNews;
    }

    public void setOpenNews(boolean openNews) {
        this.openNews = openNews;
    }
}
