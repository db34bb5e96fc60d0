package com.tornenor.wuxian.browser.data.event;

/**
 * An event bus message: a numeric kind and its text.
 */
public class MessageEvent {
    /**
     * Both fields are final, so an event never changes once it is created.
     */
    private final int type;
    private final String message;

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
