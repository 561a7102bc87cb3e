package com.jalvivan.libbasecoreui.mvvm.utils

import androidx.fragment.app.FragmentActivity
import com.jalvivan.lib_data.constants.EventBusConstants
import com.jalvivan.lib_data.entity.eventbus.EventEntity
import org.greenrobot.eventbus.EventBus

/** Billing stand-in: no store is reachable, so nothing gets paid; only a test's call to [paySuccess] reports a payment. */
object PaymentUtils {
    fun init(activity: FragmentActivity) = LogUtils.w("${activity.javaClass.simpleName}: 未接入支付, 订单未支付")

    fun paySuccess() = EventBus.getDefault().post(EventEntity(EventBusConstants.PAY_SUCCESS))
}
