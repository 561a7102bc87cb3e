package com.jalvivan.libbasecoreui.constants

object ConfigConstants {
    /** MMKV keys (by name). */
    enum class MMKVKEY {
        /** true once the user has agreed to the privacy dialog */
        privacyDialogIsShow
    }
}
