/*
 * Builds the four bottom-tab models for the main screen, each pairing a title with its normal and
 * checked drawables loaded from the caller's context.
 */
package com.jalvivan.module_host.viewmodel

import android.content.Context

import androidx.core.content.ContextCompat

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.model.TabModel
import com.jalvivan.module_host.R

class MainViewModel : BaseViewModel() {
    /**
     * Builds a new list on each call, so callers may change it. ContextCompat.getDrawable returns
     * a nullable Drawable.
     */
    fun getTabList(context: Context): MutableList<TabModel> {
        val list = mutableListOf<TabModel>()
        // Tabs keep insertion order, so this first entry is at index 0 and the last is at index 3.
        list.add(
            TabModel(
                "首页", ContextCompat.getDrawable(context,R.mipmap.ic_home_normal),  ContextCompat.getDrawable(context,R.mipmap.ic_home_checked)
            )
        )
        list.add(
            TabModel(
                "看车", ContextCompat.getDrawable(context,R.mipmap.ic_car_normal),  ContextCompat.getDrawable(context,R.mipmap.ic_car_checked)
            )
        )
        list.add(
            TabModel(
                "骑吧", ContextCompat.getDrawable(context,R.mipmap.ic_bicycle_normal),  ContextCompat.getDrawable(context,R.mipmap.ic_bicycle_checked)
            )
        )
        list.add(
            TabModel(
                "我的", ContextCompat.getDrawable(context,R.mipmap.ic_me_normal),  ContextCompat.getDrawable(context,R.mipmap.ic_me_checked)
            )
        )
        return list
    }
}
