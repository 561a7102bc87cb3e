package com.jalvivan.libbasecoreui.utils

/** What the privacy dialog shows and whom it tells. */
class PrivacyDialogConfig {
    var appName = ""
    var companyName = ""

    /** true: the listener handles taps on the agreement and policy names; false: the dialog opens them itself too. */
    var customJump = false
    var listener: PrivacyDialogListener? = null

    interface PrivacyDialogListener {
        fun cancel()

        fun clickPrivacyText()

        fun clickAgreementText()

        fun confirm()
    }
}
