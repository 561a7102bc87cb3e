/*
 * Lets the user type feedback and send it to the server through UserRepository, with all views
 * built in code. On tap, the text is trimmed and checked, then sent as the content field. The
 * screen closes only after the request succeeds. A failure shows the error message and keeps the
 * typed text on screen.
 */
package com.jalvivan.libbasecoreui.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.wellemex.libdatarepository.repository.UserRepository

/** Sends the text to the server's feedback; an empty text is not sent. */
class FeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = EditText(this).apply {
            hint = "请输入您的意见或建议"
            gravity = Gravity.TOP
            minLines = 6
        }
        val submit = Button(this).apply { text = "提交" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(content)
            addView(submit)
        })
        submit.onClick {
            // Trimming first turns input made only of spaces or line breaks into an empty string
            // before the check.
            val text = content.text.toString().trim()
            if (text.empty()) {
                toast("反馈内容不能为空")
                return@onClick
            }
            // getFeedback receives this activity and a one-entry map, and its result is subscribed
            // to with one success handler and one error handler.
            UserRepository.getInstance().getFeedback(this, mapOf("content" to text))
                .subscribe({
                    toast("提交成功，感谢您的反馈")
                    finish()
                }, { toast("提交失败：${it.message}") })
        }
    }
}
