package com.tornenor.base.presenter;

/**
 * Holds the view a presenter answers through.
 */
public abstract class BasePresenter<V> {
    /**
     * Null until attachView runs; nothing in this class ever clears it.
     */
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
