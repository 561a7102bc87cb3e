/*
 * String keys for this module; mBicycle names the ride timer that BicycleFragment starts and
 * cancels.
 */
package com.jalvivan.module_home.constant

object Constant {
    const val mId = "Id"
    const val mType = "Type"
    const val mUrl = "WebUrl"
    const val mTitle = "WebTitle"
    const val mBicycle = "Bicycle"
    const val mShowType = "WebShowType"
    const val mVideoID = "VideoId"
}
