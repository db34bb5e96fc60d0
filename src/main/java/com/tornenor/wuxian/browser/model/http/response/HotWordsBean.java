package com.tornenor.wuxian.browser.model.http.response;

/**
 * A trending search word.
 */
public class HotWordsBean {
    /**
     * Filled by Gson from the server's field of the same name.
     */
    private String word;

    public String getWord() {
        return word;
    }
}
