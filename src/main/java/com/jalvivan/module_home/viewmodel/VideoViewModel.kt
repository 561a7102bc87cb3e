/*
 * Holds the video screen's state: each method runs one repository call through request and, on
 * success, posts the result to a LiveData the view observes. Detail goes to mVideoDetail and the
 * recommendation list to mRandomVideoList, while collect posts nothing. postValue lets a result
 * arrive from a background thread.
 */
package com.jalvivan.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.mapFormRequest
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.ResExtBean

class VideoViewModel : BaseViewModel() {


    //视频详情数据
    var mVideoDetail = MutableLiveData<ResExtBean>()

    //推荐列表
    var mRandomVideoList = MutableLiveData<List<ResExtBean>>()

    /**
     * Loads the detail for videoID and posts it to mVideoDetail.
     */
    fun getVideoDetail(videoID: String) {
        request(
            { mRepository.getResourceDetail(videoID) },
            { mVideoDetail.postValue(it) },
            {
            },
            true
        )
    }

    fun getRandomVideoList(type: String) {
        request(
            {
                // Asks for one page of at most six resources of the given type, with
                // mapFormRequest building the request parameters.
                mRepository.getResourceList(
                    mapFormRequest(
                        type, pageSize = 6
                    )
                )
            },
            { mRandomVideoList.postValue(it) },
            {
            },
            true
        )
    }

    fun collect(id: String) {
        request(
            {
                // The success and failure callbacks are empty, so callers get no result to
                // observe.
                mRepository.setResourceCollect(id, 1)
            },
            {
            },
            {

            },
            true
        )
    }


}
