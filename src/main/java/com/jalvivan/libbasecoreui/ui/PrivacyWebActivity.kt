/*
 * Shows the user agreement or the privacy policy as plain scrolling text. The app and company
 * names come from PrivacyConstantsUtils and are filled in when the screen is created. Callers open
 * it through start and pass a ProtocolType value as the type extra.
 */
package com.jalvivan.libbasecoreui.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType

/** The user agreement or the privacy policy, naming the app and the company. */
class PrivacyWebActivity : AppCompatActivity() {
    companion object {
        /**
         * A null context makes this do nothing, because startActivity is reached only through the
         * safe call.
         */
        fun start(context: Context?, type: Int) {
            context?.startActivity(Intent(context, PrivacyWebActivity::class.java).putExtra("type", type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = PrivacyConstantsUtils.appName
        val company = PrivacyConstantsUtils.companyName
        // Any type other than PRIVACY shows the user agreement. This includes a missing extra,
        // which defaults to USER_PROTOCOL, and an unknown number such as 3.
        val privacy = intent.getIntExtra("type", ProtocolType.USER_PROTOCOL) == ProtocolType.PRIVACY
        val text = if (privacy) "《${app}隐私政策》\n\n${company}（以下简称“我们”）重视您的隐私。\n" +
                "1. 设备标识：用于登录与识别账号，在您同意本政策后收集。\n" +
                "2. 位置信息：仅在您开始骑行时用于计算速度与里程，骑行记录只保存在本机。\n" +
                "3. 您提交的反馈内容仅用于改进产品。\n我们不会向第三方出售您的个人信息。如有疑问，请通过意见反馈联系${company}。"
        else "《${app}用户协议》\n\n本协议是您与${company}之间关于使用${app}的约定。\n" +
                "1. 您应合法使用本应用提供的资讯、视频、车型与骑行记录服务。\n" +
                "2. 应用内容的知识产权归${company}或原权利人所有。\n" +
                "3. 我们可能更新本协议，更新后继续使用即视为同意。"
        setContentView(ScrollView(this).apply {
            addView(TextView(context).apply {
                setPadding(40, 40, 40, 40)
                // The this. prefix is required here, because a bare text would name the local
                // string rather than the TextView property.
                this.text = text
            })
        })
    }
}
