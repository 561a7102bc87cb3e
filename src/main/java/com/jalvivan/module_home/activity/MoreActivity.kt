/*
 * Shows a paged list of ResExtBean items for the category passed in the launching intent. A
 * WebShowType of 1 gives a one-column article list; any other value gives a two-column video grid.
 * initView chooses the layout and initData requests the first batch through MoreViewModel. Each
 * list that mData emits is handed to the page container. Tapping an item opens X5WebActivity or
 * VideoActivity with that item's extras.
 */
package com.jalvivan.module_home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.X5WebActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityMoreBinding
import com.jalvivan.module_home.viewmodel.MoreViewModel
import com.wellemex.libdatarepository.bean.ResExtBean

class MoreActivity : BaseActivity<MoreViewModel, ActivityMoreBinding>() {

    /*页面类型 0：视频 1：文章 */
    private val mPageType by lazy { intent.getIntExtra("WebShowType",0) }
    /**
     * The launching intent must carry this extra; if it is missing, the first access throws
     * NullPointerException.
     */
    private val mType by lazy { intent.getStringExtra("Type")!! }
    /**
     * Same precondition as mType: a missing WebTitle throws on the first access in initView.
     */
    private val mTitle by lazy { intent.getStringExtra("WebTitle")!! }

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white)
        binding.itemTitle.tvTitle.text = mTitle
        binding.itemTitle.ivBack.onClick { finish() }
        // Only the exact value 1 selects articles; 0, 2 or -1 all build the grid.
        if (mPageType == 1){
            initArticle()
        }else{
            initAdapter()
        }
    }

    override fun initData() {
        mViewModel.getData(mType)
    }

    override fun createObserve() {
        super.createObserve()
        // The page container is told more pages exist only while the batch is non-empty, so an
        // empty batch ends paging.
        mViewModel.mData.observe(this){ data ->
            binding.page.addData(data){ data.isNotEmpty() }
        }
    }

    private fun initArticle(){
        binding.recyclerMore.linear().setup {
            addType<ResExtBean>(R.layout.item_info)

            onBind {
                val bean = getModel<ResExtBean>(modelPosition)
                findView<TextView>(R.id.tv_views).text = "${bean.viewTimes}人看过"
            }

            onClick(R.id.roots){
                val bean = getModel<ResExtBean>(modelPosition)
                val intent = Intent(this@MoreActivity, X5WebActivity::class.java)
                // 按值的类型放入 extra，遇到不支持的类型记日志并停止
                for ((key, value) in arrayOf<Pair<String, Any?>>("id" to bean.id, "WebTitle" to bean.name, "WebShowType" to "1")) {
                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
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
            setEnableAutoLoadMore(false)
            setPreloadIndex(-1)
            onRefresh {
                // Refresh resets mPage to 1 before fetching so the list restarts from the first
                // page.
                mViewModel.mPage = 1
                mViewModel.getData(mType)
            }
            onLoadMore {
                // Load-more leaves mPage as the view model holds it, so the next request uses that
                // page.
                mViewModel.getData(mType)
            }
        }
    }

    private fun initAdapter() {
        // Uses two columns, so video cards sit side by side.
        binding.recyclerMore.grid(2).setup {
            addType<ResExtBean>(R.layout.item_video)

            onClick(R.id.roots) {
                val bean = getModel<ResExtBean>(modelPosition)
                val intent = Intent(this@MoreActivity, VideoActivity::class.java)
                // 按值的类型放入 extra，遇到不支持的类型记日志并停止
                for ((key, value) in arrayOf<Pair<String, Any?>>("VideoId" to bean.id, "Type" to bean.type)) {
                    when (value) {
                        is String -> intent.putExtra(key, value)
                        is Int -> intent.putExtra(key, value)
                        is Boolean -> intent.putExtra(key, value)
                        is Float -> intent.putExtra(key, value)
                        is Long -> intent.putExtra(key, value)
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
            setEnableAutoLoadMore(false)
            setPreloadIndex(-1)
            onRefresh {
                // This mirrors the article list: the page resets to 1 before the same getData
                // call.
                mViewModel.mPage = 1
                mViewModel.getData(mType)
            }
            onLoadMore {
                mViewModel.getData(mType)
            }
        }
    }

}
