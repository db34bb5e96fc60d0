package com.tornenor.wuxian.browser.presenter.contract;

import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.data.RegistData;

public interface InitContract {

    interface View {
        void onInitMessage(String message);

        void onRegistSuccess(RegistData data);

        void onUserLoaded(UserBean user);

        /**
         * code is the server's error code, the HTTP status, or ApiException.NETWORK_ERROR.
         */
        void onInitFailed(int code, String message);
    }
}
