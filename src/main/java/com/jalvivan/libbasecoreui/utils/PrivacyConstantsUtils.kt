package com.jalvivan.libbasecoreui.utils

/** Names shown in the privacy dialog and pages; set by the application. */
object PrivacyConstantsUtils {
    var appName = ""
    var companyName = ""

    object ProtocolType {
        const val USER_PROTOCOL = 1
        const val PRIVACY = 2
    }
}
