/*
 * Runs the start-up flow. initView starts timers and leaves early when the activity is not the
 * task root. initData shows the privacy dialog, unless a stored flag says it was already shown.
 * Once the user agrees, loginType picks a login path, and the view model posts a token. That token
 * triggers a user-info fetch, and the user-info result stores the user and opens MainActivity. The
 * token and user-info observers must be in place before login results arrive.
 */
package com.jalvivan.module_host.activity

import android.os.Bundle
import com.jalvivan.libbasecoreui.constants.AppConfigInfo
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.aRouter
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.noEmpty
import com.jalvivan.libbasecoreui.mvvm.launch.AppStartUtil
import com.jalvivan.libbasecoreui.mvvm.utils.TimeComputeUtils
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.libbasecoreui.utils.ChannelUtils
import com.jalvivan.libbasecoreui.utils.CommonUtils
import com.jalvivan.libbasecoreui.utils.MmkvUtils
import com.jalvivan.libbasecoreui.utils.PrivacyDialogBuilder
import com.jalvivan.libbasecoreui.utils.PrivacyDialogConfig
import com.jalvivan.module_host.databinding.LayoutActivityLaunchBinding
import com.jalvivan.module_host.viewmodel.LaunchViewModel
import com.wellemex.libdatarepository.bean.UserInfoBean

class LaunchActivity : BaseActivity<LaunchViewModel, LayoutActivityLaunchBinding>() {

    private val viewBinding: LayoutActivityLaunchBinding by lazy {
        LayoutActivityLaunchBinding.inflate(layoutInflater)
    }

    override val binding: LayoutActivityLaunchBinding get() = viewBinding

    override fun isLoading(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        TimeComputeUtils.getInstance().getTimeCalculate("APPLICATION_TIME")
        TimeComputeUtils.getInstance().beginTimeCalculate("LAUNCH_TIME")
        // When the app already has a task, this launch is closed so the user returns to that task,
        // and the app-id check is skipped.
        if (!isTaskRoot) {
            finish()
            return
        }
        // check throws IllegalStateException when noEmpty reports the app id constant as empty.
        check("YOUR_APP_ID".noEmpty()) { RuntimeException("请填写appId!") }
    }

    override fun initData() {
        showDialog()
    }

    override fun createObserve() {
        // Stores the token before asking for user info, chaining the two requests.
        mViewModel.mTokenData.observe(this) {
            UserInfoUtils.getInstance().token = it
            mViewModel.getUserInfo()
        }
        mViewModel.mUserInfoData.observe(this){
            UserInfoUtils.getInstance().userInfo=it
            UserInfoUtils.getInstance().saveUserInfoToLocal(it)
            // Pairs with beginTimeCalculate("LAUNCH_TIME") in initView.
            TimeComputeUtils.getInstance().getTimeCalculate("LAUNCH_TIME")
            // Both branches call goMain, so the ad flag and VIP status do not change where the
            // user goes.
            if (MmkvUtils.get(
                    "KEY_AD_FLAG", false
                ) && !UserInfoUtils.getInstance().isVip
            ) {
                goMain()
            } else {
                goMain()
            }
        }
    }

    /**
     * 隐私政策弹窗
     */
    private fun showDialog() {
        //第一次进入需要显示 其它不显示隐私弹窗
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, false)
        ) {
            // When the stored flag is true, the dialog is skipped and login starts at once.
            loginType()
        } else {
            val privacyAgreementDialog =
                PrivacyDialogBuilder.create(this).setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME).setCustomJump(false)
                    .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                        override fun cancel() {
                            // Declining closes the launch screen without any login.
                            finish()
                        }

                        override fun clickPrivacyText() {

                        }

                        override fun clickAgreementText() {

                        }

                        override fun confirm() {
                            // Privacy-dependent start-up tasks run only after consent and before
                            // login.
                            AppStartUtil.getInstance().startInvolvesPrivacyTask()
                            loginType()
                        }
                    }).build()
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must confirm
            // or cancel.
            privacyAgreementDialog.setCancelable(false)
            privacyAgreementDialog.show()
        }
    }

    private fun loginType() {
        // Fills the unique id only once, when it is empty, and it is then used as the fallback
        // login credential.
        if (AppConfigInfo.UNIQUE_ID.empty()) {
            AppConfigInfo.UNIQUE_ID = CommonUtils.getUniqueID(this@LaunchActivity)
        }
        val userInfo: UserInfoBean? = UserInfoUtils.getInstance().localUserInfo
        // With no local user, or with a type other than "0" or "3", login uses type "2" with the
        // unique id. For example, a saved user of type "3" with empty unionInfo also falls back to
        // "2". Type "0" goes to phoneLogin.
        if (userInfo==null)
            mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
        else{
            if("0" == userInfo.type){
                phoneLogin(userInfo)
            }else if ("3"==userInfo.type){
                if (!userInfo.unionInfo.empty()){
                    mViewModel.login(userInfo.type,userInfo.unionInfo)
                }else{
                    mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
                }
            }else{
                mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
            }

        }
    }

    private fun phoneLogin(userInfo:UserInfoBean){
        val pwd=MmkvUtils.get("user_pwd","")
        // With no saved password, the phone login cannot be replayed, so it falls back to the type
        // "2" login.
        if (pwd.empty()){
            mViewModel.login("2",AppConfigInfo.UNIQUE_ID)
        }else{
            // Here "type" is the Int 0, while the other login paths pass the type as a String.
            mViewModel.phoneLogin(
                mapOf(
                    Pair("account",userInfo.account),
                Pair("password",pwd),
                Pair("type",0),
                Pair("appId","YOUR_APP_ID"),
                Pair("unionId",AppConfigInfo.UNIQUE_ID),
                Pair("channel",ChannelUtils.getLoginChannel()))
            )
        }
    }

    /**
     * 进入主界面
     */
    private fun goMain() {
        // The path matches the @Route on MainActivity. Finishing keeps the launch screen off the
        // back stack.
        aRouter("/route/common/MainActivity")
        finish()
    }

}
