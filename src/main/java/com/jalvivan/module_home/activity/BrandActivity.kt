/*
 * Shows one brand's page with a two-column grid of its cars, paged by hand. initData loads the
 * brand resource using the Id extra, fills the header and keeps the brand id in mType. The first
 * car request and every load-more call pass that id to getData. Results arrive through mData and
 * are appended to the page. Tapping a car opens CarDetailActivity with the car's id and name.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityBrandBinding
import com.jalvivan.module_home.viewmodel.BrandViewModel
import com.wellemex.libdatarepository.bean.CarInfoBean
import com.wellemex.libdatarepository.bean.ResExtBean

class BrandActivity : BaseActivity<BrandViewModel, ActivityBrandBinding>() {

    /**
     * The Id extra is required: if it is missing, the first access in initData throws
     * NullPointerException.
     */
    private val mId: String by lazy {
        intent.getStringExtra("Id")!!
    }

    private var mType = ""

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white)
        binding.itemTitle.ivBack.onClick {
            finish()
        }
        initAdapter()
    }

    override fun initData() {
        mViewModel.request({ mViewModel.mRepository.getResourceDetail(mId) }, { bean ->
            bean?.let {
                // Kept for onLoadMore, which asks for later pages of this brand's cars.
                mType = it.id
                Glide.with(this).load(it.coverImgUrl).into(binding.ivBrand)
                binding.tvBrandDesc.text = it.content

                binding.itemTitle.tvTitle.text = it.name
                mViewModel.getData(it.id)
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.mData.observe(this) {
            // A non-empty batch keeps load-more available, and an empty batch marks the list as
            // finished.
            binding.page.addData(it) { it.isNotEmpty() }
        }
    }

    private fun initAdapter() {

        binding.recyclerCar.grid(2).setup {
            addType<ResExtBean>(R.layout.item_brand_car)
            onBind {
                val model = getModel<ResExtBean>()
                findView<TextView>(R.id.tv_views).text = "${model.viewTimes}人浏览"
            }

            onClick(R.id.roots) {
                val model = getModel<ResExtBean>()
                val pairs = arrayOf<Pair<String, Any?>>("Id" to model.id, "WebTitle" to model.name)
                val intent = Intent(this@BrandActivity, CarDetailActivity::class.java)
                for (pair in pairs) {
                    // Each pair becomes an extra according to its runtime type. A value of any
                    // other type, such as a null id, logs an error and breaks the loop, so later
                    // pairs are skipped but the activity still starts.
                    when (val second = pair.second) {
                        is String -> intent.putExtra(pair.first, second)
                        is Int -> intent.putExtra(pair.first, second)
                        is Boolean -> intent.putExtra(pair.first, second)
                        is Float -> intent.putExtra(pair.first, second)
                        is Long -> intent.putExtra(pair.first, second)
                        else -> {
                            LogUtils.e("传入类型无效")
                            break
                        }
                    }
                }
                startActivity(intent)
            }
        }
        binding.page.apply {
            setEnableRefresh(false)
            setEnableAutoLoadMore(false)
            // With auto load-more and preloading turned off, the next page is fetched only when
            // the user pulls up at the end of the list.
            preloadIndex = -1 // 关闭预加载
            // mType is set by initData, so later pages use the brand id from the detail response,
            // not the Id extra.
            onLoadMore {
                mViewModel.getData(mType)
            }
        }
    }
}
