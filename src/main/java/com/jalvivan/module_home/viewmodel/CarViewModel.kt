/*
 * Supplies the tab titles and their type ids as two parallel lists of nine entries, so index i of
 * one pairs with index i of the other.
 */
package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class CarViewModel : BaseViewModel() {

    /**
     * This is a getter, so every access builds a fresh list.
     */
    val tabDataList: List<String>
        get() = mutableListOf(
            "公路车",
            "山地车",
            "折叠车",
            "小轮车",
            "旅行车",
            "通勤车",
            "电动助车",
            "死飞车",
            "其他",
        )

    val typeId: List<String>
        get() = mutableListOf(
            "3547",
            "3548",
            "3549",
            "3550",
            "3551",
            "3552",
            "3554",
            "3556",
            "3557",
        )


}
