/*
 * Puts a SearchFilterAdapter on a RecyclerView and reads it back. getSearchFilterAdapter only
 * works after setFilterUp has attached the adapter.
 */
package com.jalvivan.libbasecoreui.mvvm.extensions

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.jalvivan.libbasecoreui.mvvm.adapter.SearchFilterAdapter

/**
 *  @description  : RecyclerView 扩展方法
 */

fun RecyclerView.setFilterUp(block: BindingAdapter.(RecyclerView) -> Unit): SearchFilterAdapter {
    val recyclerAdapter = SearchFilterAdapter()
    // block runs with the new adapter as receiver and this RecyclerView as argument, before the
    // adapter is set on the view.
    block.invoke(recyclerAdapter, this)
    this.adapter = recyclerAdapter
    return recyclerAdapter
}

fun RecyclerView.getSearchFilterAdapter(): SearchFilterAdapter {
    // Throws NullPointerException both when no adapter is set and when an adapter of another type
    // is attached.
    if (adapter is SearchFilterAdapter) {
        return adapter as SearchFilterAdapter
    } else {
        throw NullPointerException("RecyclerView中没有 --> SearchFilterAdapter")
    }
}
