/*
 * Shows a car screen made of three parts: a vertical ViewPager2 of CarSubFragment pages tied to a
 * tab strip, a four-column brand grid loaded from the repository, and price controls. The price
 * controls do not call the pages directly. Sort-order taps and min/max price entry are posted as
 * AdjustmentEvent on the default EventBus. initView builds the tabs, the pager and the grid
 * adapter before initData assigns the loaded list to that grid.
 */
package com.jalvivan.module_home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.enterActionListener
import com.jalvivan.libbasecoreui.mvvm.extensions.getDp
import com.jalvivan.libbasecoreui.mvvm.extensions.mapFormRequest
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.BrandActivity
import com.jalvivan.module_home.databinding.FragmentCarBinding
import com.jalvivan.module_home.event.AdjustmentEvent
import com.jalvivan.module_home.viewmodel.CarViewModel
import com.wellemex.libdatarepository.bean.ResExtBean
import org.greenrobot.eventbus.EventBus
import androidx.viewpager2.adapter.FragmentStateAdapter

class CarFragment : BaseFragment<CarViewModel, FragmentCarBinding>() {
    //1、增序 2、降序
    private var mPriceType: Int = 1
    override fun initView() {
        initViewPage()
        binding.llPrice.onClick {
            // Each tap flips between 1 and 2 and posts only the sort type, with both price bounds
            // null.
            when (mPriceType) {
                1 -> {
                    mPriceType = 2
                    binding.ivPrice.setImageResource(R.mipmap.ic_down)
                    EventBus.getDefault().post(AdjustmentEvent(null, null, mPriceType))
                }
                2 -> {
                    mPriceType = 1
                    binding.ivPrice.setImageResource(R.mipmap.ic_up)
                    EventBus.getDefault().post(AdjustmentEvent(null, null, mPriceType))
                }
            }
        }

        binding.etMaxPrice.enterActionListener {
            val minPrice = binding.etMinPrice.text.toString().trim()
            val maxPrice = binding.etMaxPrice.text.toString().trim()
            // Pressing enter in the max field posts both current trimmed bounds, with -1 in the
            // sort slot instead of mPriceType.
            EventBus.getDefault()
                .post(AdjustmentEvent(minPrice, if (maxPrice.empty) "" else maxPrice, -1))
        }


        // Same as the max field, so enter in either box sends both bounds together.
        binding.etMinPrice.enterActionListener {
            val minPrice = binding.etMinPrice.text.toString().trim()
            val maxPrice = binding.etMaxPrice.text.toString().trim()
            EventBus.getDefault()
                .post(AdjustmentEvent(if (minPrice.empty) "" else minPrice, maxPrice, -1))
        }
        initAdapter()
    }

    override fun initData() {

        // On success the returned list becomes the brand grid's models, replacing any earlier
        // ones.
        mViewModel.request(
            { mViewModel.mRepository.getResourceList(mapFormRequest("3545", 0, 4)) },
            { list ->
                binding.recyclerBrand.models = list
            }
        )
    }


    private fun initAdapter() {
        // Tapping a brand image opens BrandActivity with the tapped bean's id under the "Id"
        // extra.
        binding.recyclerBrand.grid(4).setup {
            addType<ResExtBean>(R.layout.item_brand)
            onClick(R.id.iv_brand) {
                val bean = getModel<ResExtBean>()
                val intent = Intent(this@CarFragment.context, BrandActivity::class.java).apply {
                    putExtra("Id", bean.id)
                }
                startActivity(intent)
            }
        }
    }

    private fun initViewPage() {
        //创建TabLayout标题
        mViewModel.tabDataList.forEach {
            // One TextView per title, in list order, so tab i lines up with pager page i.
            binding.tab.addView(TextView(requireContext()).apply {
                text = it
                gravity = Gravity.CENTER
                setPadding(20.getDp(), 19.getDp(), 18.getDp(), 25.getDp())

            })

        }
        //设置滑动方向
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // The page count follows tabDataList, but each page's "Type" comes from typeId at the same
        // position. typeId therefore needs at least as many entries as tabDataList.
        binding.viewPager.adapter = object :
            FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mViewModel.tabDataList.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = CarSubFragment()
                val bundle = Bundle()
                bundle.putString("Type", mViewModel.typeId[position])
                fragment.arguments = bundle
                return fragment
            }
        }
        // Swiping is off, so pages change only through the tab delegate installed next.
        binding.viewPager.isUserInputEnabled = false
        ViewPager2Delegate.install(binding.viewPager, binding.tab)
    }

}
