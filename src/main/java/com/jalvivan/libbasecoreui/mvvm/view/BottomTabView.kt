/*
 * Builds a row of tabs, each an icon above a title, and keeps the checked tab in step with an
 * optional ViewPager2. The setters store colours, the bold and animation flags and the tab data.
 * build then creates one child per TabModel and checks the pager's current page, so the setters
 * must come before build. With a pager, a tap moves the pager and its page callback checks the
 * tab; without one, a tap checks the tab directly.
 */
package com.jalvivan.libbasecoreui.mvvm.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.jalvivan.libbasecoreui.mvvm.adapter.TabAdapter
import com.jalvivan.libbasecoreui.mvvm.model.TabModel

/** Bottom tab bar over a ViewPager2: a tap switches the page, a page change checks its tab (icon and text colour). */
class BottomTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var mTabs: List<TabModel> = emptyList()
    private var mNormalColor = Color.GRAY
    private var mCheckedColor = Color.BLACK
    private var mBold = false
    private var mAnimation = false
    private var mSmoothScroll = false
    private var mViewPager: ViewPager2? = null

    fun setTabData(tabs: List<TabModel>) {
        mTabs = tabs
    }

    fun setBgColor(color: Int) = setBackgroundColor(color)

    fun setTextColor(normal: Int, checked: Int) {
        mNormalColor = normal
        mCheckedColor = checked
    }

    /** Checked tab's text in bold. */
    fun setTextBoldStyle(bold: Boolean) {
        mBold = bold
    }

    /** Checked tab's icon grows in. */
    fun setAnimationEffect(animation: Boolean) {
        mAnimation = animation
    }

    /** Pages are the fragments, built by a TabAdapter of fragment (if given) or activity. */
    fun setViewPager(
        viewPager: ViewPager2, smoothScroll: Boolean, userInputEnabled: Boolean,
        fragments: MutableList<Class<out Fragment>>, fragment: Fragment?, activity: FragmentActivity
    ) {
        mViewPager = viewPager
        mSmoothScroll = smoothScroll
        viewPager.isUserInputEnabled = userInputEnabled
        // A fragment host uses its child fragment manager and lifecycle, so the pages are nested
        // in that fragment.
        viewPager.adapter = if (fragment != null) TabAdapter(fragment.childFragmentManager, fragment.lifecycle, fragments)
        else TabAdapter(activity.supportFragmentManager, activity.lifecycle, fragments)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = check(position)
        })
    }

    /** Makes one tab per TabModel. */
    fun build() {
        orientation = HORIZONTAL
        // Clearing first lets build run again after setTabData without duplicating tabs.
        removeAllViews()
        mTabs.forEachIndexed { i, tab ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                // Padding is in pixels, not dp.
                setPadding(0, 12, 0, 12)
                addView(ImageView(context))
                addView(TextView(context).apply { text = tab.title })
                setOnClickListener { switchTab(i) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // If setViewPager was called first, the pager's current page is checked; otherwise the
        // first tab is.
        check(mViewPager?.currentItem ?: 0)
    }

    fun switchTab(index: Int) {
        // setCurrentItem returns Unit, so the elvis falls back to check only when there is no
        // pager; with one, onPageSelected does the checking.
        mViewPager?.setCurrentItem(index, mSmoothScroll) ?: check(index)
    }

    private fun check(index: Int) {
        for (i in 0 until childCount) {
            // Each child must be a tab made by build; any other view fails the cast.
            val tab = getChildAt(i) as LinearLayout
            val checked = i == index
            tab.isSelected = checked
            val icon = tab.getChildAt(0) as ImageView
            icon.setImageDrawable(if (checked) mTabs[i].checkedIcon else mTabs[i].normalIcon)
            (tab.getChildAt(1) as TextView).apply {
                setTextColor(if (checked) mCheckedColor else mNormalColor)
                typeface = if (checked && mBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            // The checked icon starts at 80 percent scale and animates to full size with the
            // default duration.
            if (checked && mAnimation) icon.apply { scaleX = 0.8f; scaleY = 0.8f }.animate().scaleX(1f).scaleY(1f)
        }
    }
}
