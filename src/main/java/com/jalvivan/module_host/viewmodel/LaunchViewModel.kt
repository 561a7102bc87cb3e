/*
 * Runs the launch-time sign-in and user-info requests through the shared request helper and
 * publishes results as LiveData for the screen to observe. Both login routes post their token into
 * mTokenData, and a failed phone login retries with the device-id login.
 */
package com.jalvivan.module_host.viewmodel

import androidx.lifecycle.MutableLiveData

import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.wellemex.libdatarepository.bean.UserInfoBean

class LaunchViewModel:BaseViewModel() {
    /**
     * Shared by both login routes, so an observer sees the token whichever route succeeded.
     */
    val mTokenData = MutableLiveData<String>()

    val mUserInfoData  = MutableLiveData<UserInfoBean>()

    /**
     * The arguments are nested under a top-level "param" key, and the empty failure handler leaves
     * mTokenData unchanged.
     */
    fun login(type:String,unionInfo: String){
        request({
            mRepository.getUserLogin(
                mapOf("param" to mapOf("appId" to "YOUR_WX_APP_ID",
                        "type" to type,
                        "channel" to ChannelUtils.getLoginChannel(),
                        "unionId" to AppConfigInfo.UNIQUE_ID,
                        "unionInfo" to unionInfo)))
        },{
            mTokenData.postValue(it)
        },{})
    }

    /**
     * The caller's map is sent as is under "param".
     */
    fun phoneLogin(map: Map<String, Any>){
        request({
            mRepository.getPhoneLogin(
                mapOf("param" to map))
        },{
            mTokenData.postValue(it)
        },{
            // Phone login failed: fall back to login by device id
            login("2",AppConfigInfo.UNIQUE_ID)
        })
    }

    fun getUserInfo(){
        request({
            mRepository.getUserInfo()
        },{
            // postValue can be called from any thread, and observers get the latest value on the
            // main thread.
            mUserInfoData.postValue(it)
        },{})
    }



}
