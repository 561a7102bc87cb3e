/*
 * Fetches one page of ten favourites for a given resource type and posts the result to
 * mCollectData.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.ResExtBean

class CollectSubViewModel : BaseViewModel() {

    val mCollectData = MutableLiveData<List<ResExtBean>>()

    /**
     * Sent as pageNum. The success callback does not advance it, so each call fetches this same
     * page again unless a caller sets it.
     */
    var mPage = 1

    fun getCollectTypeData(type: String) {
        request({
            val data =
                mapOf(
                    "resType" to type,
                )
            val map =
                mapOf(
                    "pageNum" to mPage,
                    "pageSize" to 10,
                    "param" to data
                )
            mRepository.getCollectTypeData(map)
        }, {
            mCollectData.postValue(it)
        })
    }
}
