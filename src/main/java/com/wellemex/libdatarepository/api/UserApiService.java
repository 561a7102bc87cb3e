/*
 * Declares the Retrofit endpoints for user accounts, app updates, resources, feedback and paid
 * orders. Each method pairs one HTTP verb and relative path with a call whose parsed response
 * comes back wrapped in an AndroidObservable. Ten of the fourteen calls send a Map as the
 * serialized request body. getVCode and collectionRes put their arguments into the URL path
 * instead, and getUserInfo and memberLevel send nothing. UserRepository builds the bodies and
 * passes each returned observable on to its callers.
 */
package com.wellemex.libdatarepository.api;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Paths are relative to the base URL of whichever Retrofit instance creates this interface, so a
 * trailing slash such as in "feedback/" is part of the address and must match what the server
 * expects. Calls typed as Object give the caller no parsed bean, and both login calls return a
 * plain String.
 */
public interface UserApiService {
    /**
     * 解绑手机号
     * @param body
     * @return
     */
    @PUT("user/phone/logout/")
    AndroidObservable<Object> logoff(@Body Map<String, Object> body);

    /**
     * 获取用户登录信息
     * @param body
     * @return
     */
    @POST("user/login")
    AndroidObservable<String> getUserLogin(@Body Map<String, Object> body);

    /**
     * 获取升级信息
     * @param body
     * @return
     */
    @POST("app-v/check")
    AndroidObservable<AppVersionBean> getAppVersion(@Body Map<String, Object> body);

    /**
     * 根据资源id查询资源列表
     * @param body
     * @return
     */
    @POST("res-ext/list")
    AndroidObservable<List<ResExtBean>> getResExtList(@Body Map<String, Object> body);

    /**
     * 反馈内容
     * @param body
     * @return
     */
    @POST("feedback/")
    AndroidObservable<Object> getFeedback(@Body Map<String, Object> body);

    /**
     * 注册
     * @param body
     * @return
     */
    @POST("user/register")
    AndroidObservable<Object> register(@Body Map<String, Object> body);

   /**
     * 获取个人信息
     * @return
     */
    @GET("user/me/")
    AndroidObservable<UserInfoBean> getUserInfo();

    /**
     * 手机号登录
     * @param body
     * @return
     */
    @POST("phone-user/login")
    AndroidObservable<String> getPhoneLogin(@Body Map<String, Object> body);

    /**
     * 获取验证码
     * @return
     */
    @POST("user/{phone}")
    AndroidObservable<Object> getVCode(@Path("phone") String phone);


    /**
     * 通过短信找回用户名和密码
     * @param body
     * @return
     */
    @PUT("user/phone/pwd/")
    AndroidObservable<Object> findAccountBySms(@Body Map<String, Object> body);

    /**
     * 会员商品列表（付费接口）
     * @return
     */
    @GET("member-level/list")
    AndroidObservable<List<GoodsBean>> memberLevel();

    /**
     * 提交订单
     *
     * @param body
     * @return
     */
    @POST("order/")
    AndroidObservable<OrderBean> addPayOrder(@Body Map<String, Object> body);

    /**
     * 绑定手机号
     *
     * @param body
     * @return
     */
    @PUT("user/phone/account/")
    AndroidObservable<Object> bindPhone(@Body Map<String, Object> body);

    /**
     * 收藏资源
     *
     * @param resId
     * @param starType
     * @return
     */
    @POST("res/{resId}/{starType}/")
    AndroidObservable<Object> collectionRes(@Path("resId") String resId, @Path("starType") int starType);


}
