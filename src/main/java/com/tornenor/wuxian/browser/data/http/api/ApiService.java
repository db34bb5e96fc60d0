package com.tornenor.wuxian.browser.data.http.api;

import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;
import com.tornenor.wuxian.browser.model.http.response.bean.TdConfigBean;
import com.tornenor.wuxian.browser.model.http.response.bean.UserBean;
import com.tornenor.wuxian.browser.model.http.response.data.RegistData;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API server's endpoints. Requests after registration carry the token header that ApiClient
 * adds.
 */
public interface ApiService {

    @GET("td/config")
    Observable<TdConfigBean> getTdConfig();

    @GET("ad/td")
    Observable<AdTDResponseBean> getAdTd();

    /**
     * Form-encoded fields; InitPresenter sends DeviceUtil's ANDROID_ID as device_id.
     */
    @FormUrlEncoded
    @POST("device/register")
    Observable<RegistData> register(@Field("device_id") String deviceId);

    /**
     * Answers with a new token pair, like register.
     */
    @FormUrlEncoded
    @POST("token/refresh")
    Observable<RegistData> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * The answer is a raw body that the caller must close; InitPresenter closes it before asking
     * for the user.
     */
    @FormUrlEncoded
    @POST("device/info")
    Observable<ResponseBody> uploadSimInfo(@Field("device_id") String deviceId, @Field("sim") String sim);

    @GET("user")
    Observable<UserBean> getUser();
}
