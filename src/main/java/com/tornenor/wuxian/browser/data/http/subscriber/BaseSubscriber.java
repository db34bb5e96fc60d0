package com.tornenor.wuxian.browser.data.http.subscriber;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Turns every failure into an ApiException: an HTTP error carries the code of the server's
 * {"code": n, "message": "..."} body.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public final void onError(Throwable e) {
        // Final, so every subscriber gets failures only as an ApiException.
        onError(toApiException(e));
    }

    protected abstract void onError(ApiException ex);

    private static ApiException toApiException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            try {
                // A missing field, a null body or a body that is not JSON falls through to the
                // HTTP status and reason.
                JsonObject body = new JsonParser().parse(http.response().errorBody().string()).getAsJsonObject();
                return new ApiException(body.get("code").getAsInt(), body.get("message").getAsString());
            } catch (Exception unreadable) {
                return new ApiException(http.code(), http.message());
            }
        }
        // Covers I/O and parse failures alike; a null message becomes the text "null".
        return new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage()));
    }
}
