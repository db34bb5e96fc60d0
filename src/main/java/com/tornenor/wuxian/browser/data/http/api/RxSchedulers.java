package com.tornenor.wuxian.browser.data.http.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Requests run on the io threads; their results are delivered on the main thread.
 */
public class RxSchedulers {

    /**
     * Sets where the request runs; apply it before main so results still switch back to the main
     * thread.
     */
    public static <T> Observable.Transformer<T, T> io() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Apply it after io: observeOn only affects the steps that follow it.
     */
    public static <T> Observable.Transformer<T, T> main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
