// Stand-in for com.drake.brv.PageRefreshLayout (BRV): a SmartRefreshLayout paging the BindingAdapter of its RecyclerView.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Keeps no page index and no empty, error or loading state, and preloadIndex triggers nothing,
 * unlike BRV's PageRefreshLayout, which counts pages and preloads near the list end.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    private var refreshing = false

    var preloadIndex = 3
        @JvmName("preloadIndex") set

    var enableRefresh: Boolean
        get() = mEnableRefresh
        @JvmName("enableRefresh") set(value) {
            setEnableRefresh(value)
        }

    var enableAutoLoadMore: Boolean
        get() = mEnableAutoLoadMore
        @JvmName("enableAutoLoadMore") set(value) {
            setEnableAutoLoadMore(value)
        }

    fun setPreloadIndex(index: Int) {
        preloadIndex = index
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnRefreshListener {
            refreshing = true
            block()
        }
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        setOnLoadMoreListener { block() }
        return this
    }

    /** Appends [data] (replaces the list after a refresh), ends the refresh or load-more, and marks the end when not [hasMore]. */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean) {
        val adapter = findRecycler(this)!!.bindingAdapter
        val models = data.orEmpty().filterNotNull()
        if (refreshing) adapter.setModels(models) else adapter.addModels(models)
        val more = hasMore()
        if (refreshing) finishRefresh() else finishLoadMore()
        refreshing = false
        setNoMoreData(!more)
    }

    private fun findRecycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRecycler(group.getChildAt(it)) } }
}
