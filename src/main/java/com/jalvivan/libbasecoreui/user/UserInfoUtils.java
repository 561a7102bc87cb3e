/*
 * Holds the signed-in user's token and profile in one process-wide instance. The token lives only
 * in MMKV under ConstantKt.TOKEN, and the profile field lives only in memory. saveUserInfoToLocal
 * and getLocalUserInfo copy a profile to and from MMKV as Gson JSON, and setUserInfo does not save
 * anything.
 */
package com.jalvivan.libbasecoreui.user;

import com.google.gson.Gson;
import com.jalvivan.libbasecoreui.constants.ConstantKt;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

/** The signed-in user: token stored in MMKV; user in memory, saved to MMKV as JSON on request. */
public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private static final String KEY_USER_INFO = "user_info";
    private UserInfoBean userInfo;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an empty string when no token has been stored.
     */
    public String getToken() {
        return MmkvUtils.get(ConstantKt.TOKEN, "");
    }

    public void setToken(String token) {
        MmkvUtils.put(ConstantKt.TOKEN, token);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void saveUserInfoToLocal(UserInfoBean userInfo) {
        MmkvUtils.put(KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /** The saved user, or null. */
    public UserInfoBean getLocalUserInfo() {
        return new Gson().fromJson(MmkvUtils.get(KEY_USER_INFO, ""), UserInfoBean.class);
    }

    /**
     * Returns false when no user is in memory. Only a vip value of exactly 1 counts, so 0, 2 or
     * any other value reads as not VIP.
     */
    public boolean isVip() {
        return userInfo != null && userInfo.vip == 1;
    }
}
