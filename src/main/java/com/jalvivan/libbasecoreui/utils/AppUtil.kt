/*
 * Opens a WeChat customer-service chat from the top activity's application. It builds the WeChat
 * API object and sends an open-customer-service request, but only when the installed WeChat is new
 * enough.
 */
package com.jalvivan.libbasecoreui.utils

import com.blankj.utilcode.util.ActivityUtils
import com.jalvivan.libbasecoreui.mvvm.extensions.noEmpty
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object AppUtil {

    fun openCustomerService() {
        val appId = ""
        // The appId check runs before the API object is created, so a failing check throws
        // IllegalStateException and nothing is sent.
        if (!appId.noEmpty()) {
            throw IllegalStateException(RuntimeException("微信AppId不可为空!").toString())
        }

        val wxapi: IWXAPI =
            WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity().application, appId)
        // 微信版本需支持企业微信客服
        if (wxapi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            // This branch runs only when WeChat's supported API level reaches the customer-service
            // level. Otherwise the method returns without sending anything or raising an error.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            wxapi.sendReq(req)
        }

    }
}
