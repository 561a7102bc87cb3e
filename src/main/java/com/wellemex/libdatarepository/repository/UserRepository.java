/*
 * Forwards user, resource, version, feedback and order requests to the userApiService held by the
 * base class. Each resulting AndroidObservable is handed to the caller after the caller's
 * LifecycleOwner is passed to its with method. Most request bodies first go through the base
 * class's getNetMap. getResExtList sends its map unchanged, and the calls without a body skip
 * getNetMap. One shared instance is created lazily by getInstance.
 */
package com.wellemex.libdatarepository.repository;

import androidx.lifecycle.LifecycleOwner;

import com.jalvivan.lib_net.observer.AndroidObservable;
import com.wellemex.libdatarepository.bean.AppVersionBean;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRepository extends BaseRepository {
    /**
     * volatile makes the write in getInstance visible to threads that read the field outside the
     * lock, so none of them sees a partly built instance.
     */
    private volatile static UserRepository singleton = null;

    /**
     * Private, so getInstance is the only way to obtain the repository.
     */
    private UserRepository() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made under
     * the lock, stops two threads that both saw null from each creating one.
     */
    public static UserRepository getInstance() {
        if (singleton == null) {
            synchronized (UserRepository.class) {
                if (singleton == null) {
                    singleton = new UserRepository();
                }
            }
        }
        return singleton;
    }

    /**
     * 用户登录
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<String> getUserLogin(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        // The server receives only what getNetMap returns for params, not params itself.
        Map<String, Object> map = getNetMap(params);
        return userApiService.getUserLogin(map).with(lifecycleOwner);
    }

    /**
     * 获取升级信息
     *
     * @param lifecycleOwner
     * @param appId
     * @param currentV
     * @param channel
     * @return
     */
    public AndroidObservable<AppVersionBean> getAppVersion(LifecycleOwner lifecycleOwner, String appId, String currentV, String channel) {
        // The keys appContent appId, currentV and channel are the body field names the server
        // reads. A null argument is stored as a null value, since HashMap allows it.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("currentV", currentV);
        map.put("channel", channel);
        Map<String, Object> netMap = getNetMap(map);
        return userApiService.getAppVersion(netMap).with(lifecycleOwner);
    }

    /**
     * 根据资源id查询资源列表
     *
     * @param lifecycleOwner
     * @param params
     * @return
     */
    public AndroidObservable<List<ResExtBean>> getResExtList(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        // Unlike the other body calls, this one skips getNetMap, so the map goes out exactly as
        // given.
        return userApiService.getResExtList(params).with(lifecycleOwner);
    }

    /**
     * 反馈
     *
     * @param lifecycleOwner
     * @param params
     * @return
     */
    public AndroidObservable<Object> getFeedback(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.getFeedback(map).with(lifecycleOwner);
    }


    /**
     * 注册
     *
     * @param lifecycleOwner
     * @param params
     * @return
     */
    public AndroidObservable<Object> register(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.register(map).with(lifecycleOwner);
    }

    /**
     * 个人信息
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<UserInfoBean> getUserInfo(LifecycleOwner lifecycleOwner) {
        // This call has no request body, so there is nothing to pass through getNetMap.
        return userApiService.getUserInfo().with(lifecycleOwner);
    }

    /**
     * 手机号登录
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<String> getPhoneLogin(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.getPhoneLogin(map).with(lifecycleOwner);
    }

    /**
     * 获取验证码
     *
     * @param lifecycleOwner
     * @param phone
     * @return
     */
    public AndroidObservable<Object> getVCode(LifecycleOwner lifecycleOwner, String phone) {
        // The phone number goes into the URL path instead of the body, so getNetMap does not
        // apply. Retrofit URL-encodes the value by default.
        return userApiService.getVCode(phone).with(lifecycleOwner);
    }

    /**
     * 找回账户
     *
     * @param lifecycleOwner
     * @param params
     * @return
     */
    public AndroidObservable<Object> findAccountBySms(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.findAccountBySms(map).with(lifecycleOwner);
    }

    /**
     * 解绑手机号
     *
     * @param lifecycleOwner
     * @param params
     * @return
     */
    public AndroidObservable<Object> logoff(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.logoff(map).with(lifecycleOwner);
    }

    /**
     * 会员商品列表
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<List<GoodsBean>> memberLevel(LifecycleOwner lifecycleOwner) {
        // This call has no arguments or body; the list of goods comes entirely from the server.
        return userApiService.memberLevel().with(lifecycleOwner);
    }

    /**
     * 提交订单
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<OrderBean> addPayOrder(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.addPayOrder(map).with(lifecycleOwner);
    }

    /**
     * 绑定手机号
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<Object> bindPhone(LifecycleOwner lifecycleOwner, Map<String, Object> params) {
        Map<String, Object> map = getNetMap(params);
        return userApiService.bindPhone(map).with(lifecycleOwner);
    }

    /**
     * 收藏资源
     *
     * @param lifecycleOwner
     * @return
     */
    public AndroidObservable<Object> collectionRes(LifecycleOwner lifecycleOwner, String resId, int starType) {
        // Both values become path segments; for example, resId "12" with starType 1 requests
        // res/12/1/.
        return userApiService.collectionRes(resId, starType).with(lifecycleOwner);
    }
}
