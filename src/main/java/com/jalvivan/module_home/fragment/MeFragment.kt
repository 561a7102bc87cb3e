/*
 * Builds the "Me" screen as a menu of five rows in the included itemMe layout, each opening
 * another screen on click. Collection, about and feedback start their activities directly, while
 * the user agreement and privacy rows open PrivacyWebActivity in the matching ProtocolType mode.
 * The screen loads no data of its own, so initData is empty.
 */
package com.jalvivan.module_home.fragment

import android.content.Intent
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.ui.AboutUsActivity
import com.jalvivan.libbasecoreui.ui.FeedBackActivity
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.module_home.activity.CollectActivity
import com.jalvivan.module_home.databinding.FragmentMeBinding
import com.jalvivan.module_home.viewmodel.MeViewModel

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    override fun initView() {

        binding.itemMe.llCollect.onClick {
            startActivity(Intent(context, CollectActivity::class.java))
        }

        binding.itemMe.llAbout.onClick {
            startActivity(Intent(context, AboutUsActivity::class.java))
        }

        binding.itemMe.llAgreement.onClick {
            PrivacyWebActivity.start(context, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL)
        }


        binding.itemMe.llFeedback.onClick {
            startActivity(Intent(context, FeedBackActivity::class.java))
        }

        binding.itemMe.llPrivate.onClick {
            PrivacyWebActivity.start(requireContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY)
        }


    }

    /**
     * Nothing to load, since every row only navigates.
     */
    override fun initData() {
    }

}
