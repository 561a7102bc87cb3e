/*
 * Loads pages of cars matching a type and price filters, nesting the filter under "param" beside
 * the page number and a fixed page size of 10. Each successful load advances mPage and posts the
 * list through mCarSubData.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.CarInfoBean

class CarSubViewModel : BaseViewModel() {

    /**
     * The next page to request. It starts at 1, and nothing here resets it.
     */
    var mPage: Int = 1
    val mCarSubData = MutableLiveData<List<CarInfoBean>?>()

    fun getCarData(type: String, upPrice: String, downPrice: String, descType: Int) {
        request({
            val data = mapOf(
                "type" to type,
                "stDescEnd" to downPrice,
                "stDescStart" to upPrice,
                "stDescType" to descType,
            )
            val map =
                mapOf(
                    "pageNum" to mPage,
                    "pageSize" to 10,
                    "param" to data,
                )
            mRepository.getCarTypeData(map)
        }, {
            mPage++
            mCarSubData.postValue(it)
        })
    }
}
