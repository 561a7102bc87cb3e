/*
 * Holds top-level keys and settings for storage, payment, customer service, ads and login. The
 * TOKEN here is a different value from BaseConstants.TOKEN, so the import decides which one a
 * caller gets.
 */
package com.jalvivan.libbasecoreui.constants

const val TOKEN = "token"

const val WECHAT_APP_ID = ""
const val WECHAT_APP_SECRET = ""

//限时优惠
const val LIMITED_OFFER = "LIMITED_OFFER"

const val WX_REC_ACCOUNT = ""//微信收款账号
const val ALI_REC_ACCOUNT = ""//支付宝收款账号

const val KEY_PAY = "key_pay"
const val KEY_KEFU = "KEY_KEFU"
const val KEY_PRIVACY = "KEY_PRIVACY"

const val CEC_APP_KEY = "YOUR_CEC_APP_KEY"
const val CEC_TENANT_ID = "YOUR_CEC_TENANT_ID"
const val CEC_CHANNEL_IM_ID = "YOUR_CEC_CHANNEL_IM_ID"

const val APP_ID = "YOUR_APP_ID"

const val KF_WX = "kf_wx"
const val KF_QQ = "kf_qq"

const val KEY_FREE_TIME = "KEY_FREE_TIME"
const val KEY_FREE_TIME_YS = "KEY_FREE_TIME_YS"
//token过期时间
const val TOKEN_EXPIRATION_TIME="TOKEN_EXPIRATION_TIME"
//广告开关
const val KEY_AD_FLAG="KEY_AD_FLAG"
//已刷次数
const val ALREADY_USE_COUNT="ALREADY_USE_COUNT"

//密码
const val USER_PWD="user_pwd"
