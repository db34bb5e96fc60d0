package com.tornenor.base.service;

import android.app.Service;

import com.tornenor.base.presenter.BasePresenter;

/**
 * A service that is the view of its presenter: the presenter is created and handed the service
 * before init runs.
 */
public abstract class BaseMvpService<P extends BasePresenter> extends Service {
    protected P presenter;

    /**
     * P is a raw BasePresenter, so attachView(this) is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate() {
        super.onCreate();
        presenter = createPresenter();
        // The presenter exists and holds this service before init runs, so subclasses may use it
        // in init.
        presenter.attachView(this);
        init();
    }

    protected abstract P createPresenter();

    protected void init() {
    }
}
