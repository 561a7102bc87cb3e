/*
 * Loads resource lists ten items per page and posts each page to mData, which holds only the
 * latest page rather than an accumulated list.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.mapFormRequest
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.ResExtBean

class BrandViewModel : BaseViewModel() {

    /**
     * Advances only in the success callback, so after a failed load the next getData call requests
     * the same page again.
     */
    private var mPage = 1
    val mData = MutableLiveData<List<ResExtBean>>()

    fun getData(type: String) {

        request({
            val params = mapFormRequest(type, mPage, 10, null,
                    null, "parentId")
            mRepository.getResourceList(params)
        }, { list ->
            mPage++
            mData.postValue(list)
        })
    }
}
