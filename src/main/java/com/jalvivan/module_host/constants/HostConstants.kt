/*
 * Defines one string constant, LAUNCH_TIME, whose value matches its own name.
 */
package com.jalvivan.module_host.constants

object HostConstants {
    const val LAUNCH_TIME = "LAUNCH_TIME"
}
