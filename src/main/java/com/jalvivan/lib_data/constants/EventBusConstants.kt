/*
 * Integer codes carried by EventEntity to tell EventBus events apart.
 */
package com.jalvivan.lib_data.constants

/** EventEntity codes. */
object EventBusConstants {
    const val PAY_SUCCESS = 1
    const val UPDATE_USER_INFO = 2
}
