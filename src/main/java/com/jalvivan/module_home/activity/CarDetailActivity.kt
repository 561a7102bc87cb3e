/*
 * Shows one resource's detail and lets the user collect or uncollect it. initData fetches the
 * detail for the "Id" extra through the view model's repository, binds it, renders its HTML
 * content in the WebView and sets the collect icon from its star field. Clicking the icon calls
 * collect or cancelCollect depending on mIsCollect. The two observers in createObserve then update
 * the flag, the icon and the toast when those calls report back.
 */
package com.jalvivan.module_home.activity

import android.os.Bundle
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityCarDetailBinding
import com.jalvivan.module_home.viewmodel.CarDetailViewModel
import com.wellemex.libdatarepository.bean.ResExtBean

class CarDetailActivity : BaseActivity<CarDetailViewModel, ActivityCarDetailBinding>() {
    /**
     * Changes only when the detail loads with star 1 or when an observer fires, so clicks made
     * before a result arrives repeat the same action.
     */
    private var mIsCollect = false
    /**
     * Empty when the launching intent has no "Id" extra; the value is passed unchanged to the
     * detail, collect and cancel calls.
     */
    private val mID by lazy {intent.getStringExtra("Id") ?: ""}
    private val mTitle by lazy {intent.getStringExtra("WebTitle")}
    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white)
        binding.itemTitle.tvTitle.text = mTitle
        binding.itemTitle.ivBack.onClick {
            finish()
        }
        // The action depends only on the local flag, not on the icon shown.
        binding.ivCollect.onClick {
            if(mIsCollect){
                mViewModel.cancelCollect(mID)
            }else{
                mViewModel.collect(mID)
            }
        }
        initWebView()
    }


    override fun initData() {
        //获取资源详情
        request({
            mViewModel.mRepository.getResourceDetail(mID)
        },{ it: ResExtBean? ->
            if(it!=null){
                binding.data = it
                // The content is loaded as an HTML string with no base URL.
                binding.web.loadDataWithBaseURL(null, it.content, "text/html", "utf-8", null)
                // Only star 1 marks the item as collected; any other value shows the empty icon
                // and leaves mIsCollect as it was.
                if(it.star==1){
                    mIsCollect = true
                    binding.ivCollect.setImageResource(R.mipmap.ic_collect)
                }else{
                    binding.ivCollect.setImageResource(R.mipmap.ic_nor_collect)
                }
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.mCollectState.observe(this){
            mIsCollect = true
            binding.ivCollect.setImageResource(R.mipmap.ic_collect)
            toast("收藏成功")
        }
        mViewModel.mCancelCollectState.observe(this){
            mIsCollect = false
            binding.ivCollect.setImageResource(R.mipmap.ic_nor_collect)
            toast("取消成功")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.web.destroy()
    }

    private fun initWebView() {
    }
}
