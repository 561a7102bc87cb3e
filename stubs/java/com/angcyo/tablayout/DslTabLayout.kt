// Stand-in for com.angcyo.tablayout.DslTabLayout (DslTabLayout): a LinearLayout whose children are tabs; a tapped tab is selected.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Lays the tabs out as a plain LinearLayout with no drawn indicator, unlike DslTabLayout.
 */
open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var currentItemIndex = -1
        private set
    internal var onSelect: ((Int) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it)) }
        if (currentItemIndex < 0) setCurrentItem(0)
    }

    fun setCurrentItem(index: Int) {
        if (index == currentItemIndex) return
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        onSelect?.invoke(index)
    }
}
