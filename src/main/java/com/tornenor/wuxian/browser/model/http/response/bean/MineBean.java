package com.tornenor.wuxian.browser.model.http.response.bean;

/**
 * An entry of the "mine" page. Stored as the server sends it.
 */
public class MineBean {
}
