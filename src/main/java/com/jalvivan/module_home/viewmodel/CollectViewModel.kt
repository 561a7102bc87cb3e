package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class CollectViewModel :BaseViewModel(){

    fun getTabDataList(): List<String> {
        val mUserInfoTabData = mutableListOf<String>()
        mUserInfoTabData.add("文章")
        mUserInfoTabData.add("车型")
        mUserInfoTabData.add("视频")
        return mUserInfoTabData
    }

    /**
     * Parallel to getTabDataList by index: "文章" maps to "2", "车型" to "4" and "视频" to "1".
     */
    fun getTypeId(): List<String> {
        val containerChildClickBtn = mutableListOf<String>()
        containerChildClickBtn.add("2")
        containerChildClickBtn.add("4")
        containerChildClickBtn.add("1")
        return containerChildClickBtn
    }
}
