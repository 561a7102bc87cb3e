/*
 * Exposes the login channel value configured in AppConfigInfo.
 */
package com.jalvivan.libbasecoreui.utils

import com.jalvivan.libbasecoreui.constants.AppConfigInfo

object ChannelUtils {
    fun getLoginChannel() = AppConfigInfo.CHANNEL
}
