/*
 * Describes one location reading with mutable flags.
 */
package com.wellemex.libdatarepository.bean

import androidx.databinding.BaseObservable

/**
 * Only date, mileage, time and speed are required; changing a var alters equals and hashCode.
 */
data class LocationBean(
    val date: String,
    val mileage: String,
    val time: String,
    val speed: String,
    var id: Int = 0,
    var checked: Boolean = false,
    var visibility: Boolean = false
) : BaseObservable()
