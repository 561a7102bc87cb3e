/*
 * Loads resource lists of a given type at twelve items per page, builds the request map with
 * mapFormRequest, and posts each page to mData.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.mapFormRequest
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.ResExtBean

class MoreViewModel : BaseViewModel() {

    val mData = MutableLiveData<List<ResExtBean>>()

    /**
     * Advanced after every successful load, so successive getData calls move forward through the
     * pages.
     */
    var mPage: Int = 1

    fun getData(type: String) {
        request({
            val map = mapFormRequest(
                type,
                mPage, 12,
            )
            mRepository.getResourceList(map)
        }, {
            mPage++
            mData.postValue(it)
        })
    }
}
