package com.jalvivan.libbasecoreui.constants

/** App information, set by the application at start. */
object AppConfigInfo {
    var VERSION_CODE = 0
    var VERSION_NAME = ""
    var CHANNEL = ""
    var APPLICATION_ID = ""
    var APP_DEBUG = false
    var APP_NAME = ""
    var APP_COMPANY = ""

    /** Device id, the account of a device login. */
    var UNIQUE_ID = ""

    /** The server: system property "app.server", read at each use. */
    val BASE_URL: String get() = System.getProperty("app.server") ?: "http://127.0.0.1:8866/"
}
