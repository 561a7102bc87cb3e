/*
 * Builds the home screen from category shortcuts and two resource lists. Each shortcut opens
 * MoreActivity with a type code, a title and a display mode. initView sets up both RecyclerView
 * adapters through initAdapter, then wires the clicks. initData sends two separate repository
 * requests and passes each result to its own list with setModels. Both lists show ResExtBean
 * items: a tapped recommendation opens VideoActivity, and a tapped information row opens
 * X5WebActivity. The type codes requested in initData are the same ones that tvMore and tvAll pass
 * on, so those links open the full version of each list.
 */
package com.jalvivan.module_home.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.X5WebActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.mapFormRequest
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.mvvm.extensions.toGONE
import com.jalvivan.libbasecoreui.mvvm.extensions.toVISIBLE
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.MoreActivity
import com.jalvivan.module_home.activity.VideoActivity
import com.jalvivan.module_home.databinding.FragmentHomeBinding
import com.jalvivan.module_home.viewmodel.HomeViewModel
import com.wellemex.libdatarepository.bean.ResExtBean

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {


    override fun initView() {
        // The adapters are set up first because setModels in initData needs a list that setup has
        // already configured.
        initAdapter()
        binding.run {
            // Every shortcut builds the same Intent. Only Type, WebTitle and WebShowType change,
            // and WebShowType is an Int here, either 1 or 2.
            ivAssemble.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3563")
                intent.putExtra("WebTitle", "组装")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)
            }
            ivContest.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3566")
                intent.putExtra("WebTitle", "比赛")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)
            }
            ivMaintainance.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3560")
                intent.putExtra("WebTitle", "保养")
                intent.putExtra("WebShowType", 1)
                startActivity(intent)
            }
            ivParkour.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3565")
                intent.putExtra("WebTitle", "酷跑")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)
            }

            ivRefit.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3562")
                intent.putExtra("WebTitle", "改装")
                intent.putExtra("WebShowType", 1)
                startActivity(intent)
            }
            ivSpeed.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3567")
                intent.putExtra("WebTitle", "变速")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)
            }
            ivTutorial.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3564")
                intent.putExtra("WebTitle", "教学")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)
            }

            // tvMore sends the same type code as the recommendation request in initData, and tvAll
            // sends the code of the information request.
            tvMore.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3568")
                intent.putExtra("WebTitle", "达人推荐")
                intent.putExtra("WebShowType", 2)
                startActivity(intent)

            }
            tvAll.onClick {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("Type", "3561")
                intent.putExtra("WebTitle", "资讯")
                intent.putExtra("WebShowType", 1)
                startActivity(intent)
            }
        }
    }


    override fun initData() {

        // The two requests run independently, each asking for its type code with a page size of
        // 10. Each success callback fills only its own list, so the order in which they finish
        // does not matter.
        mViewModel.request({
            mViewModel.mRepository.getResourceList(mapFormRequest("3568", pageSize = 10))
        }, {
            // setModels replaces the list's data with the response rather than adding to it.
            binding.recyclerRecommend.setModels(it)
        })

        mViewModel.request({
            mViewModel.mRepository.getResourceList(mapFormRequest("3561", pageSize = 10))
        }, {
            binding.recyclerInfo.setModels(it)
        })

    }


    private fun initAdapter() {
        // two-span grid laid out horizontally
        binding.recyclerRecommend.grid(2, RecyclerView.HORIZONTAL).setup {
            addType<ResExtBean>(R.layout.item_recommend)
            onBind {
                // Only the first item shows the hot badge. The toGONE branch is needed because
                // rows are recycled, and a reused row would otherwise keep the badge from an
                // earlier bind.
                if (modelPosition == 0)
                    findView<View>(R.id.iv_hot).toVISIBLE()
                else
                    findView<View>(R.id.iv_hot).toGONE()
            }
            // A click on the row's roots view reads the bound item and opens VideoActivity with
            // its id and type.
            onClick(R.id.roots) {
                val bean = getModel<ResExtBean>(modelPosition)
                val intent = Intent(this@HomeFragment.context, VideoActivity::class.java)
                intent.putExtra("VideoId", bean.id)
                intent.putExtra("Type", bean.type)
                startActivity(intent)
            }
        }

        binding.recyclerInfo.linear().setup {
            addType<ResExtBean>(R.layout.item_info)
            onBind {
                val model = getModel<ResExtBean>(modelPosition)
                // The label is rebuilt on every bind from the item's view count, so viewTimes 25
                // shows as "25人看过".
                findView<TextView>(R.id.tv_views).text = "${model.viewTimes}人看过"
            }

            onClick(R.id.roots) {
                val bean = getModel<ResExtBean>(modelPosition)
                // X5WebActivity receives the item id under "id" and the item name as the title.
                // WebShowType goes as the String "1", unlike the Int values the shortcuts give
                // MoreActivity.
                val intent = Intent(this@HomeFragment.context, X5WebActivity::class.java)
                intent.putExtra("id", bean.id)
                intent.putExtra("WebTitle", bean.name)
                intent.putExtra("WebShowType", "1")
                startActivity(intent)
            }
        }


    }

}
