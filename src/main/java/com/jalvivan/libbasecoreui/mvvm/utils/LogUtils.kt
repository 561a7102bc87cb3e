package com.jalvivan.libbasecoreui.mvvm.utils

import com.orhanobut.logger.Logger

/** Logs through Logger (set up by LoggerTask); tag null = Logger's default tag. */
object LogUtils {
    fun d(msg: String, tag: String? = null) = Logger.t(tag).d(msg)

    fun e(msg: String, tag: String? = null) = Logger.t(tag).e(msg)

    fun w(msg: String, tag: String? = null) = Logger.t(tag).w(msg)

    fun v(msg: String, tag: String? = null) = Logger.t(tag).v(msg)
}
