/*
 * Builds the three favourites tab titles and their resource-type ids as parallel lists, so tab i
 * matches the id at index i. Each call returns a new list.
 */
package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class CollectViewModel :BaseViewModel(){

    fun getTabDataList(): List<String> {
        val tabDataList = mutableListOf<String>()
        tabDataList.add("文章")
        tabDataList.add("车型")
        tabDataList.add("视频")
        return tabDataList
    }

    fun getTypeId(): List<String> {
        val typeIdList = mutableListOf<String>()
        typeIdList.add("2")
        typeIdList.add("4")
        typeIdList.add("1")
        return typeIdList
    }
}
