/*
 * Logs a user in through WeChat. ShareSDK's WeChat platform fetches the user's profile, which is
 * posted to the repository's login call. On success the returned token is stored, and then the
 * user info is fetched and saved locally. Each step starts only from the previous step's success
 * callback. The request error handlers are empty, so a failed request ends the chain without any
 * message.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import androidx.fragment.app.FragmentActivity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ToastUtils
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.wellemex.libdatarepository.repository.HomeNewRepository
import java.lang.ref.SoftReference

object WeChatUtils {

    /**
     * Created on first use without locking and shared by both requests.
     */
    private val mRepository by lazy(LazyThreadSafetyMode.NONE) { createRepository<HomeNewRepository>() }

    /**
     * 微信登录
     */
    fun weChatLogin(activity: FragmentActivity) {
        // Without the WeChat client installed, only a toast is shown and no login starts.
        if (!CommonUtils.isWeixinAvilible(activity)) {
            ToastUtils.showShort("请先安装微信客户端！")
            return
        }

        SoftReference(activity).get()?.let {
            // Throws if ShareSDK returns no WeChat platform.
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            if (null == platform) {
                throw IllegalStateException(RuntimeException("请先在Application中调将MOB SDK进行初始化!").toString())
            }
            ShareSDK.setActivity(it)
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
                    // 获取用户信息完成
                    if (Platform.ACTION_USER_INFOR != i) {
                        return
                    }
                    val db = platform.db
                    getUserLogin(activity, mapOf("param" to mapOf("type" to 3, "appId" to "YOUR_WECHAT_APP_ID", "unionInfo" to db.userId, "unionId" to AppConfigInfo.UNIQUE_ID, "nickName" to db.userName, "headImgUrl" to db.userIcon, "channel" to ChannelUtils.getLoginChannel())))
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    LogUtils.e("登录异常! --> ${throwable?.message}")
                }

                override fun onCancel(platform: Platform?, i: Int) {}
            }
            // Starts the profile request whose result reaches the listener above.
            platform.showUser(null)
        }
    }

    /**
     * 微信登陆请求
     */
    private fun getUserLogin(activity: FragmentActivity, map: Map<String, Any>) {
        activity.request({ mRepository.getUserLogin(map) }, {
            UserInfoUtils.getInstance().token = it
            // User info is requested only after the token has been stored.
            getUserInfo(activity)
        }, {})
    }

    /**
     * 获取用户数据
     */
    private fun getUserInfo(activity: FragmentActivity) {
        activity.request({ mRepository.getUserInfo() }, {
            UserInfoUtils.getInstance().userInfo = it
            UserInfoUtils.getInstance().saveUserInfoToLocal(it)
        }, {})
    }


}
