/*
 * Fills the global app configuration and privacy text at startup.
 */
package com.jalvivan.moduledev

import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils

class MyApplication : BaseApplication() {
    override fun onCreate() {
        // Runs before super.onCreate(), so the AppConfigInfo values are already set while
        // BaseApplication.onCreate runs.
        initAppInfo();
        super.onCreate()
        initPrivacy();
    }


    private fun initAppInfo() {
        AppConfigInfo.VERSION_CODE  = 1
        AppConfigInfo.VERSION_NAME  = "1.0.0"
        AppConfigInfo.CHANNEL  = "huawei"
        AppConfigInfo.APPLICATION_ID  = "com.loc.bicycle"
        // Follows the build type, so debug builds report true.
        AppConfigInfo.APP_DEBUG  = BuildConfig.DEBUG
        AppConfigInfo.APP_NAME  = "骑行易"
        AppConfigInfo.APP_COMPANY  = "示范软件工作室"
    }
    private fun initPrivacy() {
        PrivacyConstantsUtils.appName = "骑行易"
        PrivacyConstantsUtils.companyName = "示范软件工作室"

    }
}
