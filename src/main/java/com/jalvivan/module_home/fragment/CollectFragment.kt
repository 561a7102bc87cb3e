/*
 * Shows a paged list of the user's collected items of one type, taken from the "Type" fragment
 * argument. initView picks a linear list with item_info rows for type "2" or a two-column grid
 * otherwise, then wires the page's refresh and load-more. initData sends the first request, and
 * createObserve appends each result batch to the page. The view model's mPage is shared state:
 * refresh resets it to 1 and load-more increments it, each before the same getCollectTypeData
 * call. Row clicks open a web, video or car detail screen, with extras copied by putExtras.
 */
package com.jalvivan.module_home.fragment

import android.content.Intent
import android.widget.TextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.X5WebActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.CarDetailActivity
import com.jalvivan.module_home.activity.VideoActivity
import com.jalvivan.module_home.databinding.FragmentCollectBinding
import com.jalvivan.module_home.viewmodel.CollectSubViewModel
import com.wellemex.libdatarepository.bean.ResExtBean

class CollectFragment : BaseFragment<CollectSubViewModel, FragmentCollectBinding>() {

    /**
     * Holds the "Type" argument; it chooses the list style, the grid item layout and the request
     * parameter.
     */
    var mCurType: String? = ""

    override fun initView() {
        mCurType = arguments?.getString("Type")
        if (mCurType == "2") {
            //文章
            initArticle()
        } else {
            initAdapter()
        }
        initPage()
    }

    override fun initData() {
        // With no type, no request is sent and the list stays empty.
        if (empty(mCurType)){
            return
        }
        mViewModel.getCollectTypeData(mCurType!!)
    }


    override fun createObserve() {
        super.createObserve()
        mViewModel.mCollectData.observe(this) {
            // The trailing lambda tells the page whether more data follows, so an empty batch ends
            // loading more.
            binding.page.addData(it) { it.isNotEmpty() }

        }
    }

    /**
     * Copies String, Int, Boolean and Float values into the intent; other types are skipped.
     */
    private fun putExtras(intent: Intent, vararg pairs: Pair<String, Any?>) {
        for ((key, value) in pairs) {
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
            }
        }
    }


    /**
     * 初始化文章收藏列表
     */
    private fun initArticle() {
        binding.recyclerCollect.linear().setup {
            addType<ResExtBean>( R.layout.item_info)
            onBind {
                val model = getModel<ResExtBean>()
                // For example, viewTimes 12 gives "12人看过".
                findView<TextView>(R.id.tv_views).text = "${model.viewTimes}人看过"
            }
            onClick(R.id.roots) {
                val bean = getModel<ResExtBean>()
                val intent = Intent(context, X5WebActivity::class.java)
                putExtras(
                    intent,
                    "id" to bean.id,
                    "WebTitle" to bean.name,
                    "WebShowType" to "1"
                )
                startActivity(intent)
            }
        }
    }

    private fun initAdapter() {
        binding.recyclerCollect.grid(2).setup {
            // The layout depends only on mCurType, so every item in one grid shares it: "4" gives
            // item_brand_car, and any other type gives item_video.
            addType<ResExtBean> {
                if (mCurType == "1") {
                    R.layout.item_video
                } else if (mCurType == "4"){
                    R.layout.item_brand_car
                } else{
                    R.layout.item_video
                }
            }
            onClick(R.id.roots) {
                // The view type is the layout id returned above, so the screen opened follows the
                // layout in use.
                when (this@setup.getItemViewType(modelPosition)) {
                    R.layout.item_video -> { //爱车视频
                        val model = getModel<ResExtBean>()
                        val intent = Intent(context, VideoActivity::class.java)
                        putExtras(
                            intent,
                            "VideoId" to model.id,
                            "Type" to model.type
                        )
                        startActivity(intent)
                    }

                    R.layout.item_brand_car->{

                        val model = getModel<ResExtBean>()
                        val intent = Intent(context, CarDetailActivity::class.java)
                        putExtras(
                            intent,
                            "Id" to model.id,
                            "WebTitle" to model.name
                        )
                        startActivity(intent)

                    }
                }
            }
        }
    }

    private fun initPage() {
        binding.page.apply {
            // Loading more is not started automatically or ahead of the end of the list; the user
            // has to pull up.
            enableAutoLoadMore = false
            preloadIndex = -1
            onRefresh {
                // Refresh restarts from the first page; load-more asks for the next one.
                mViewModel.mPage = 1
                mViewModel.getCollectTypeData(mCurType!!)
            }
            onLoadMore {
                // The page number is raised before the request, so the request fetches the page
                // after the last one shown.
                mViewModel.mPage++
                mViewModel.getCollectTypeData(mCurType!!)
            }
        }
    }
}
