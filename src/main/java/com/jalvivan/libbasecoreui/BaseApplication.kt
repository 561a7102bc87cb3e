/*
 * Sets up the app process when it starts and gives the rest of the code global access to the
 * Application. onCreate stores the instance first, starts the APPLICATION_TIME timer and installs
 * CrashHandler for uncaught exceptions. It then registers the startup tasks with AppStartUtil,
 * runs them and calls startLockMainThread. Tasks that involve privacy run only after the privacy
 * dialog has been shown.
 */
package com.jalvivan.libbasecoreui

import android.app.Application
import android.os.Process
import com.jalvivan.libbasecoreui.constants.BaseConstants
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartUtil
import com.jalvivan.libbasecoreui.mvvm.task.ADTask
import com.jalvivan.libbasecoreui.mvvm.task.ARoutTask
import com.jalvivan.libbasecoreui.mvvm.task.GlobalConfigTask
import com.jalvivan.libbasecoreui.mvvm.task.GlobalInformationTask
import com.jalvivan.libbasecoreui.mvvm.task.LoggerTask
import com.jalvivan.libbasecoreui.mvvm.task.MMKVTask
import com.jalvivan.libbasecoreui.mvvm.task.OtherTask
import com.jalvivan.libbasecoreui.mvvm.task.RefreshTask
import com.jalvivan.libbasecoreui.mvvm.task.RepositoryTask
import com.jalvivan.libbasecoreui.mvvm.task.RetrofitTask
import com.jalvivan.libbasecoreui.mvvm.task.RoomTask
import com.jalvivan.libbasecoreui.mvvm.task.UMTask
import com.jalvivan.libbasecoreui.mvvm.task.X5Task
import com.jalvivan.libbasecoreui.mvvm.throwable.CrashHandler
import com.jalvivan.libbasecoreui.mvvm.utils.TimeComputeUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils

open class BaseApplication : Application() {

    companion object {
        /**
         * Inner.instance is lateinit, so calling this before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        fun getInstance(): BaseApplication {
            return Inner.instance
        }
    }

    object Inner {
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any task is built, so tasks and getInstance callers can reach the
        // Application during startup.
        Inner.instance = this
        //计时
        TimeComputeUtils.getInstance().beginTimeCalculate(BaseConstants.APPLICATION_TIME)
        //捕获异常
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        //启动任务
        AppStartUtil.getInstance()
            //MMKV
            .addTask(MMKVTask(this))
            //ARout
            .addTask(ARoutTask(this))
            //Retrofit
            .addTask(RetrofitTask(this))
            //全局观察Repository
            .addTask(RepositoryTask())
            //全局配置类
            .addTask(GlobalConfigTask())
            //Room
            .addTask(RoomTask(this))
            //Logger
            .addTask(LoggerTask())
            //RefreshLayout
            .addTask(RefreshTask(this))
            .addTask(GlobalInformationTask())
            .addTask(X5Task(this))
            .addTask(OtherTask(this))
            .addTask(UMTask(this))
            .addTask(ADTask(this))
            .startTask()
        // This is called only after startTask has been given the full task list.
        AppStartUtil.getInstance().startLockMainThread()
        //隐私政策弹窗已显示过后，才开启涉及隐私的任务
        if (MmkvUtils.get(
                ConfigConstants.MMKVKEY.privacyDialogIsShow.name,
                false
            )
        ) {
            // The MMKV flag defaults to false, so on a fresh install these tasks are skipped until
            // privacyDialogIsShow has been stored as true.
            AppStartUtil.getInstance().startInvolvesPrivacyTask()
        }

    }

    /**
     * 重启App
     */
    fun restartApp() {
        // This launches the package's launcher activity, then kills the current process, so the
        // app starts again through onCreate.
        Inner.instance.startActivity(Inner.instance.packageManager.getLaunchIntentForPackage(Inner.instance.packageName))
        Process.killProcess(Process.myPid())
    }

}
