/*
 * Shows a two-column grid of car items for the type passed in the "Type" argument, pages through
 * them, and reloads when filter events arrive. initView registers for events, reads the type and
 * sets up the grid, then initData asks the view model for data that createObserve appends to the
 * page layout. Load-more makes the same view model call with the current bounds and price type. An
 * AdjustmentEvent updates those fields and replaces the list with page 1 fetched straight from the
 * repository.
 */
package com.jalvivan.module_home.fragment

import android.content.Intent

import androidx.core.view.ViewCompat

import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.registerEvent
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.mvvm.extensions.unregisterEvent
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.CarDetailActivity
import com.jalvivan.module_home.databinding.FragmentCarSubBinding
import com.jalvivan.module_home.event.AdjustmentEvent
import com.jalvivan.module_home.viewmodel.CarSubViewModel
import com.wellemex.libdatarepository.bean.CarInfoBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarSubFragment : BaseFragment<CarSubViewModel, FragmentCarSubBinding>() {

    private var mType: String? = null
    /**
     * Start bound sent as stDescStart; it stays empty until an event supplies one.
     */
    private var mUp: String = ""
    /**
     * End bound sent as stDescEnd, handled the same way as mUp.
     */
    private var mDown: String = ""
    /**
     * Sent as stDescType; it starts at 1 and changes only when an event's type is not -1.
     */
    private var mPriceType = 1

    override fun initView() {
        registerEvent()
        mType = arguments?.getString("Type")
        initAdapter()
    }

    override fun initData() {
        // Stops before the mType!! below whenever mType.empty() reports true.
        if (mType.empty()) {
            return
        }
        mViewModel.getCarData(mType!!, mUp, mDown, mPriceType)
    }


    override fun createObserve() {
        super.createObserve()
        // Each emitted result is appended, and the lambda tells the page layout whether more data
        // exists, so a null or empty result ends load-more.
        mViewModel.mCarSubData.observe(this, { data ->
            binding.page.addData(data) { !data.isNullOrEmpty() }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    private fun initAdapter() {
        binding.recyclerCarSub.id = ViewCompat.generateViewId()
        binding.recyclerCarSub.grid(2).setup {
            addType<CarInfoBean>(R.layout.item_car)
            // Opens CarDetailActivity with the bean's id as "Id" and its name as "WebTitle".
            onClick(R.id.roots) {
                val bean = getModel<CarInfoBean>()
                val intent = Intent(this@CarSubFragment.context, CarDetailActivity::class.java)
                // Only String, Int, Boolean and Float values are passed as extras
                arrayOf<Pair<String, Any?>>("Id" to bean.id, "WebTitle" to bean.name).forEach { (key, value) ->
                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                    }
                }
                this@CarSubFragment.startActivity(intent)
            }
        }

        //简单开启加载更多功能
        with(binding.page) {
            enableRefresh = false
            enableAutoLoadMore = false
            // With refresh, auto load-more and preloading off, further pages load only when
            // load-more is triggered.
            preloadIndex = -1
            onLoadMore {
                // Uses the same filter fields as initData, so the next page keeps the current
                // filters.
                mViewModel.getCarData(mType!!, mUp, mDown, mPriceType)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(ev: AdjustmentEvent) {
        // A null bound keeps the previous value, so filters persist across sort events; an empty
        // one clears it.
        if (ev.up != null) {
            mUp = ev.up
        }
        if (ev.down != null) {
            mDown = ev.down
        }
        if (ev.type != -1) {
            mPriceType = ev.type
        }
        // Sets the view model's page counter to 2 because this handler fetches page 1 itself, ten
        // items per page.
        mViewModel.mPage = 2
        mViewModel.request({
            mViewModel.mRepository.getCarTypeData(mapOf(
                "pageNum" to 1,
                "pageSize" to 10,
                "param" to mapOf(
                    "type" to mType!!,
                    "stDescEnd" to mDown,
                    "stDescStart" to mUp,
                    "stDescType" to mPriceType
                )
            ))
        }, {
            // Assigning models replaces the whole list, unlike the append done in createObserve.
            binding.recyclerCarSub.models = it
        })
    }
}
