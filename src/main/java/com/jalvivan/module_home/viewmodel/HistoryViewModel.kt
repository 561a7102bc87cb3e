/*
 * Deletes every location collected in mCheckedLocations from the local database, then posts 1 to
 * mSuccess.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.LocationBean
import com.wellemex.libdatarepository.database.AppDatabase

class HistoryViewModel : BaseViewModel() {

    val db by lazy { AppDatabase.INSTANCE }

    val mSuccess = MutableLiveData<Int>()

    val mCheckedLocations = mutableListOf<LocationBean>()

    fun removeCheckedLocations() {
        request({
            mCheckedLocations.forEach {
                // When the database or its dao is null, the elvis returns from this lambda only,
                // so the entry is skipped and the loop keeps going.
                db?.location()?.remove(it) ?: return@forEach
            }
        }, {
            mSuccess.postValue(1)
        }, {}, true)
    }
}
