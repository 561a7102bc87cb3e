/*
 * Sends collect and cancel-collect requests to the repository and posts each reply to its own
 * LiveData, so observers can tell the two actions apart.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.ResExtBean

class CarDetailViewModel : BaseViewModel() {

    var mCollectState = MutableLiveData<ResExtBean>()
    var mCancelCollectState = MutableLiveData<ResExtBean>()

    fun collect(id: String) {
        request({
            // Passes 1 here, where cancelCollect passes 2; that code is the only difference
            // between the two requests.
            mRepository.setResourceCollect(id, 1)
        }, { bean ->
            mCollectState.postValue(bean)
        }, {

        }, true)
    }

    fun cancelCollect(id: String) {
        request({
            mRepository.setResourceCollect(id, 2)
        }, { bean ->
            mCancelCollectState.postValue(bean)
        }, {

        }, true)
    }
}
