/*
 * Builds the consent dialog with a fluent builder that fills a PrivacyDialogConfig and then turns
 * it into an AlertDialog. The message embeds the app and company names and makes the two bracketed
 * document titles tappable. A tap reports to the listener and, unless customJump is set, opens
 * PrivacyWebActivity with the matching ProtocolType. The setters must be called before build,
 * because the title and text are composed from the config at that moment.
 */
package com.jalvivan.libbasecoreui.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.jalvivan.libbasecoreui.constants.ConfigConstants
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity

/** The consent dialog; agreeing stores ConfigConstants.MMKVKEY.privacyDialogIsShow = true. */
class PrivacyDialogBuilder private constructor(private val activity: Activity) {
    companion object {
        fun create(activity: Activity) = PrivacyDialogBuilder(activity)
    }

    private val config = PrivacyDialogConfig()

    /**
     * These names only change the dialog text. PrivacyWebActivity reads its own names from
     * PrivacyConstantsUtils.
     */
    fun setReplayCompanyName(name: String) = apply { config.companyName = name }

    fun setReplayAppName(name: String) = apply { config.appName = name }

    fun setCustomJump(customJump: Boolean) = apply { config.customJump = customJump }

    fun setPrivacyDialogListener(listener: PrivacyDialogConfig.PrivacyDialogListener) = apply { config.listener = listener }

    fun build(): Dialog {
        val text = "欢迎使用${config.appName}！${config.companyName}非常重视您的个人信息保护。在使用前，请您仔细阅读" +
                "《用户协议》和《隐私政策》。您同意后，我们才会开始收集设备标识等信息用于登录。点击“同意”即表示您已阅读并同意全部条款。"
        val span = SpannableString(text)
        // Each title is linked at its first occurrence in the finished text, spanning from that
        // index to the index plus the title's length.
        for ((word, type) in listOf("《用户协议》" to PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL, "《隐私政策》" to PrivacyConstantsUtils.ProtocolType.PRIVACY)) {
            val start = text.indexOf(word)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener is told first, then the built-in page opens only when
                    // customJump is false.
                    if (type == PrivacyConstantsUtils.ProtocolType.PRIVACY) config.listener?.clickPrivacyText() else config.listener?.clickAgreementText()
                    if (!config.customJump) PrivacyWebActivity.start(activity, type)
                }
            }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val dialog = AlertDialog.Builder(activity).setTitle("${config.appName}用户协议与隐私政策").setMessage(span)
            .setNegativeButton("不同意") { _, _ -> config.listener?.cancel() }
            .setPositiveButton("同意") { _, _ ->
                MmkvUtils.put(ConfigConstants.MMKVKEY.privacyDialogIsShow.name, true)
                // Runs after the agreement flag has been stored, so confirm can already read it as
                // true.
                config.listener?.confirm()
            }.create()
        // The message TextView is only reachable once the dialog is shown, so link handling is
        // enabled here. Without LinkMovementMethod the clickable spans would not respond to taps.
        dialog.setOnShowListener { dialog.findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance() }
        return dialog
    }
}
