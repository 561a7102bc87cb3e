/*
 * A centred, full-width dialog with two buttons that reports the chosen action to a listener. The
 * layout is inflated and bound in the constructor, the window is styled, and then the content is
 * set. Each button first notifies the optional callback and then dismisses the dialog. If no
 * callback is set, clicks only close it.
 */
package com.jalvivan.module_home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.DialogOpenGpsBinding

class OpenGPSDialog(context: Context) : Dialog(context, R.style.dialog) {

    private var mCallBack: onDialogOnClickCallBack? = null

    private var binding: DialogOpenGpsBinding? = null

    init {
        // The view is inflated with no parent, so the window's attributes decide its size rather
        // than a container's.
        binding = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_open_gps, null, false)
        )
        binding?.root?.let { initDialog(it) }
        binding?.apply {
            // tvSure calls onSure.
            tvSure.onClick {
                mCallBack?.onSure()
                dismiss()
            }
            // tvCancel calls goOpenGPS rather than a cancel method.
            tvCancel.onClick {
                mCallBack?.goOpenGPS()
                dismiss()
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setCallBack(callBack: onDialogOnClickCallBack) {
        mCallBack = callBack
    }

    /**
     * The transparent window and decor backgrounds leave only the layout's own drawing visible.
     */
    private fun initDialog(view: View) {
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The dialog spans the screen width but is only as tall as its content.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        setContentView(view)
    }


    interface onDialogOnClickCallBack {
        fun onSure()

        fun goOpenGPS()
    }

}
