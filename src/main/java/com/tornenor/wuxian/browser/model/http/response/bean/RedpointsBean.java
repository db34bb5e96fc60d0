package com.tornenor.wuxian.browser.model.http.response.bean;

/**
 * Unread markers of the app's tabs. Stored as the server sends it.
 */
public class RedpointsBean {
}
