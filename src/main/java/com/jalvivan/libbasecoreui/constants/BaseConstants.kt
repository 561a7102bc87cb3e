/*
 * Holds the Authorization header name and the startup timing key.
 */
package com.jalvivan.libbasecoreui.constants

object BaseConstants {

    const val TOKEN = "Authorization"

    //计时
    const val APPLICATION_TIME= "APPLICATION_TIME"

}
