/*
 * Shows the membership purchase screen: a list of member levels loaded through VipViewModel, and a
 * header with the cached user's name and membership state. initView registers this activity on the
 * event bus, which onDestroy undoes, then builds the list and fills the header from UserInfoUtils.
 * When a PAY_SUCCESS event arrives, the user is fetched again. The observer then stores the
 * result, redraws the header, broadcasts UPDATE_USER_INFO and opens BindPhoneActivity if no phone
 * is set.
 */
package com.galtalio.module_user.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.registerEvent
import com.jalvivan.libbasecoreui.mvvm.extensions.statusColor
import com.jalvivan.libbasecoreui.mvvm.extensions.unregisterEvent
import com.jalvivan.libbasecoreui.mvvm.utils.PaymentUtils
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.galtalio.module_user.R
import com.galtalio.module_user.databinding.ActivityVipBinding
import com.galtalio.module_user.viewmodel.VipViewModel
import com.wellemex.libdatarepository.bean.GoodsBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewVipActivity : BaseActivity<VipViewModel, ActivityVipBinding>() {
    /**
     * Inflated once on first access, so every read of binding returns the same views.
     */
    private val viewBinding: ActivityVipBinding by lazy { ActivityVipBinding.inflate(layoutInflater) }
    override val binding get() = viewBinding
    override fun isLoading(): Boolean = true
    private var payChannel = ""
    private var goodsBean: GoodsBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        statusColor(true, R.color.white)
        registerEvent()
        initAdapter()
        initUserInfo()
    }

    override fun initData() {
        PaymentUtils.init(this)
        // The level list comes back through memberLevelDataList, which createObserve observes.
        mViewModel.memberLevel()

    }

    override fun createObserve() {
        mViewModel.memberLevelDataList.observe(this) {
            binding.rvLevel.models = it
        }
        mViewModel.mUserInfoData.observe(this) { userInfoBean ->
            UserInfoUtils.getInstance().setUserInfo(userInfoBean)
            UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoBean)
            initUserInfo()
            EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO))
            if (userInfoBean?.phone.empty()) {
                startActivity(Intent(this, BindPhoneActivity::class.java))
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    private fun initAdapter() {
        binding.rvLevel.linear().setup {
            addType<GoodsBean>(R.layout.item_vip)
            onBind {
                val goods = getModel<GoodsBean>()
                // For a goods with name Gold, price 30 and days 30, the row reads "Gold  ¥30 /
                // 30天".
                findView<TextView>(R.id.tv_level).text = "${goods.name}  ¥${goods.price} / ${goods.days}天"
            }
        }
    }

    private fun initUserInfo() {
        val user = UserInfoUtils.getInstance().userInfo
        // Falls back to the account when the nickname is null.
        binding.tvName.text = user?.nickName ?: user?.account
        binding.tvVip.text = if (UserInfoUtils.getInstance().isVip) "会员有效期至 ${user?.vipEndTime}" else "未开通会员"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusEntity: EventEntity) {
        when (eventBusEntity.code) {
            EventBusConstants.PAY_SUCCESS -> {
                // Payment changes membership, so the user is reloaded to refresh the header.
                mViewModel.getUserInfo()
            }

        }
    }
}
