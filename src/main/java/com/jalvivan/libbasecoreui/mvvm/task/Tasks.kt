package com.jalvivan.libbasecoreui.mvvm.task

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.jalvivan.lib_net.RetrofitClient
import com.jalvivan.libbasecoreui.BaseApplication
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.launch.Task
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.wellemex.libdatarepository.database.AppDatabase
import com.wellemex.libdatarepository.repository.HomeNewRepository
import com.wellemex.libdatarepository.repository.UserRepository

class MMKVTask(private val context: Context) : Task() {
    override fun run() {
        MMKV.initialize(context)
    }
}

class ARoutTask(private val application: Application) : Task() {
    override fun run() = ARouter.init(application)
}

/** The server is AppConfigInfo.BASE_URL; each request carries the stored token. */
class RetrofitTask(context: Context) : Task() {
    override fun run() = RetrofitClient.init(AppConfigInfo.BASE_URL) { UserInfoUtils.getInstance().token }
}

/** Builds the repositories once Retrofit is set up. */
class RepositoryTask : Task() {
    override fun run() {
        HomeNewRepository.instance
        UserRepository.getInstance()
    }
}

/** Restores the user saved by the last session. */
class GlobalConfigTask : Task() {
    override fun run() {
        UserInfoUtils.getInstance().userInfo = UserInfoUtils.getInstance().localUserInfo
    }
}

class RoomTask(private val context: Context) : Task() {
    override fun run() = AppDatabase.init(context)
}

class LoggerTask : Task() {
    override fun run() {
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter())
    }
}

/** Default header and footer of every refresh layout. */
class RefreshTask(context: Context) : Task() {
    override fun run() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> ClassicsHeader(c) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ -> ClassicsFooter(c) }
    }
}

/** Reads the device id. */
class GlobalInformationTask : Task(true) {
    override fun run() {
        AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(BaseApplication.getInstance())
    }
}

/** Loads the X5 web core if present (preInit downloads nothing). */
class X5Task(private val context: Context) : Task(true) {
    override fun run() = QbSdk.preInit(context)
}

class OtherTask(private val application: Application) : Task() {
    override fun run() = Utils.init(application)
}

/** Statistics: no SDK is part of this app, so there is nothing to start; it waits for consent like one would. */
class UMTask(context: Context) : Task(true) {
    override fun run() {}
}

/** Ads: no SDK is part of this app, so there is nothing to start; it waits for consent like one would. */
class ADTask(context: Context) : Task(true) {
    override fun run() {}
}
