/*
 * Lets the user bind a phone number to their account on a screen built in code from two text
 * fields and two buttons. One button asks the user repository to send a verification code to the
 * typed number. The other sends the number and the code, as a map, to be bound. Both inputs are
 * trimmed and checked before any request goes out, and a successful bind closes the screen.
 */
package com.galtalio.module_user.activity

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.wellemex.libdatarepository.repository.UserRepository

/** Binds a phone to the user: a code is sent to the phone, then phone and code bind it. */
class BindPhoneActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phone = EditText(this).apply {
            hint = "请输入手机号"
            inputType = InputType.TYPE_CLASS_PHONE
        }
        val code = EditText(this).apply {
            hint = "请输入验证码"
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        val getCode = Button(this).apply { text = "获取验证码" }
        val bind = Button(this).apply { text = "绑定" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(phone)
            addView(code)
            addView(getCode)
            addView(bind)
        })
        getCode.onClick {
            val p = phone.text.toString().trim()
            // Trimming first means whitespace-only input counts as empty and sends no request.
            if (p.empty()) {
                toast("请输入手机号")
                return@onClick
            }
            UserRepository.getInstance().getVCode(this, p).subscribe({ toast("验证码已发送") }, { toast("获取验证码失败：${it.message}") })
        }
        bind.onClick {
            val p = phone.text.toString().trim()
            val c = code.text.toString().trim()
            if (p.empty() || c.empty()) {
                // When both fields are empty, only the phone prompt is shown.
                toast(if (p.empty()) "请输入手机号" else "请输入验证码")
                return@onClick
            }
            // On success the screen closes; on failure it stays open and shows the error message.
            UserRepository.getInstance().bindPhone(this, mapOf("phone" to p, "code" to c)).subscribe({
                toast("绑定成功")
                finish()
            }, { toast("绑定失败：${it.message}") })
        }
    }
}
