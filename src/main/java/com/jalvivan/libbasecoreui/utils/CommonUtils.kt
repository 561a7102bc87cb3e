package com.jalvivan.libbasecoreui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import java.util.UUID

object CommonUtils {
    /** ANDROID_ID; without one, a random id made once and kept in MMKV. */
    fun getUniqueID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).takeUnless { it.isNullOrEmpty() }
            ?: MmkvUtils.get("unique_id", "").ifEmpty { UUID.randomUUID().toString().also { MmkvUtils.put("unique_id", it) } }

    /** Whether WeChat is installed. */
    fun isWeixinAvilible(context: Context) = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
