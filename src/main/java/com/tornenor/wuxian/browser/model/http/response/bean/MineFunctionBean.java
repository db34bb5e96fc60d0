package com.tornenor.wuxian.browser.model.http.response.bean;

/**
 * The "mine" page's function switches. Stored as the server sends it.
 */
public class MineFunctionBean {
}
