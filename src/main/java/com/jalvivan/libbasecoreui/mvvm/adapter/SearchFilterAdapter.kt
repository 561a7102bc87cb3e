/*
 * Filters the adapter's list by a search keyword, keeping only ResExtBean items whose name
 * contains the keyword, ignoring case. performFiltering saves the list seen on its first run as
 * the source for every later search, builds the matches, and hands them to publishResults.
 * publishResults then replaces the shown models with setModels.
 */
package com.jalvivan.libbasecoreui.mvvm.adapter

import android.widget.Filter
import android.widget.Filterable
import com.drake.brv.BindingAdapter
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.wellemex.libdatarepository.bean.ResExtBean

class SearchFilterAdapter : BindingAdapter(),Filterable {

    companion object {
        //调试输出标记
        const val TAG = "Filter"
    }

    /**
     * Set once, on the first filtering pass, and never reset here, so later searches run over this
     * saved list rather than over the filtered models that publishResults has set.
     */
    private var _originData: List<Any>? = null

    private var _filterData: MutableList<Any>? = null

    /**
     * Set when any item matches and cleared at the end of every pass, so each search starts with
     * no match recorded.
     */
    private var mIsSearchTrue: Boolean = false // 是否存在匹配结果

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var filterList: MutableList<Any>? = null
                LogUtils.d("搜索关键字为 --> $constraint", TAG)
                //筛选过程在后台线程进行
                if (_originData == null) {
                    //如果用于筛选的原始数据为空
                    _originData = _data //那么我们将当前列表所有数据保存到原始数据中
                    LogUtils.d("保存原始数据中--", TAG)
                }
                if (constraint.toString().empty()) {
                    //如果搜索关键字为空，则不进行搜索
                    LogUtils.e("搜索关键字为空!,展示原始数据", TAG)
                } else {
                    _filterData = mutableListOf() //创建临时列表用于保存筛选结果
                    //进行搜索(忽略大小写)
                    _originData?.forEach { item ->
                        if (item is ResExtBean) {
                            if (item.name.contains(constraint!!, true)) {
                                mIsSearchTrue = true
                                _filterData?.add(item)
                                LogUtils.d("查找到相关内容为 --> $item", TAG)
                            }
                        }
                    }
                }
                //创建过滤结果对象, 填充过滤结果
                val results = FilterResults()
                // With no match or an empty keyword, the whole original list is shown instead of
                // an empty one; for example, a keyword matching none of 3 items yields all 3.
                if (mIsSearchTrue) {
                    filterList = _filterData
                } else {
                    filterList = _originData?.toMutableList()
                }
                results.values = filterList // 将过滤好的数据给到Filter进行展示
                mIsSearchTrue = false
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                LogUtils.d("刷新数据中--", TAG)
                // A null result, or a value of another type, leaves the shown list unchanged.
                val filterList :MutableList<Any>? =  results?.values as? MutableList<Any>
                if (filterList != null) {
                    setModels(filterList) //刷新列表
                }
            }
        }
    }
}
