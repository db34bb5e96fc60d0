package com.tornenor.wuxian.browser.presenter;

import com.tornenor.base.presenter.BasePresenter;
import com.tornenor.base.util.DeviceUtil;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.data.http.api.RxSchedulers;
import com.tornenor.wuxian.browser.data.http.subscriber.ApiException;
import com.tornenor.wuxian.browser.data.http.subscriber.BaseSubscriber;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.data.RegistData;
import com.tornenor.wuxian.browser.presenter.contract.InitContract;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Registers the device, refreshes its tokens and uploads its report, then loads the user. Every
 * answer and failure reaches the view on the main thread.
 */
public class InitPresenter extends BasePresenter<InitContract.View> {

    /**
     * Registers under ANDROID_ID; the issued token pair reaches the view through onRegistSuccess.
     */
    public void register() {
        ApiClient.getService().register(DeviceUtil.getDeviceId())
                .compose(RxSchedulers.<RegistData>io())
                .compose(RxSchedulers.<RegistData>main())
                .subscribe(new RegistSubscriber());
    }

    /**
     * A refreshed pair reaches the view through the same callback as registration.
     */
    public void refreshToken(String refreshToken) {
        ApiClient.getService().refreshToken(refreshToken)
                .compose(RxSchedulers.<RegistData>io())
                .compose(RxSchedulers.<RegistData>main())
                .subscribe(new RegistSubscriber());
    }

    /**
     * Uploads the device report, then loads the user of the current token.
     */
    public void uploadSimInfo(String deviceId, String sim) {
        ApiClient.getService().uploadSimInfo(deviceId, sim)
                .flatMap(new Func1<ResponseBody, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(ResponseBody uploaded) {
                        // The upload's body is never read, but it must be closed to free its
                        // connection.
                        uploaded.close();
                        // Runs only after the upload succeeds; a failed upload ends the chain in
                        // onError, and the user is not loaded.
                        return ApiClient.getService().getUser();
                    }
                })
                .compose(RxSchedulers.<UserBean>io())
                .compose(RxSchedulers.<UserBean>main())
                .subscribe(new UserSubscriber());
    }

    /**
     * Hands a failed request's code to the view.
     */
    private abstract class ViewSubscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onError(ApiException ex) {
            // A failure in either request arrives here as a single ApiException.
            view.onInitFailed(ex.getCode(), ex.getMessage());
        }

        /**
         * Nothing to do on completion: each request delivers its single result through onNext.
         */
        @Override
        public void onCompleted() {
        }
    }

    private class RegistSubscriber extends ViewSubscriber<RegistData> {
        @Override
        public void onNext(RegistData data) {
            view.onRegistSuccess(data);
        }
    }

    private class UserSubscriber extends ViewSubscriber<UserBean> {
        @Override
        public void onNext(UserBean user) {
            view.onUserLoaded(user);
        }
    }
}
