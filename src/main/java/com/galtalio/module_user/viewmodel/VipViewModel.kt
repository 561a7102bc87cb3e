/*
 * Loads member levels and the current user from mRepository via request. Each result is published
 * to LiveData that NewVipActivity observes, and postValue may be called from any thread.
 */
package com.galtalio.module_user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.UserInfoBean

class VipViewModel : BaseViewModel() {

    val memberLevelDataList = MutableLiveData<List<GoodsBean>>()

    /*会员等级信息*/
    fun memberLevel() {
        request({
            mRepository.getGoodsData()
        }, {
            memberLevelDataList.postValue(it)
        }, { }, true)

    }

    /** 获取用户信息*/
    val mUserInfoData = MutableLiveData<UserInfoBean>()
    fun getUserInfo() {
        request({
            // Success posts to mUserInfoData, and failures are ignored. The delayTime of 500 is
            // passed on to request.
            mRepository.getUserInfo()
        }, { mUserInfoData.postValue(it) }, { }, false, delayTime = 500L)
    }

}
