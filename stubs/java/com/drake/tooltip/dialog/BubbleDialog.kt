// Stand-in for com.drake.tooltip.dialog.BubbleDialog (tooltip): a dialog showing a text.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

class BubbleDialog(context: Context, text: String) : Dialog(context) {
    init {
        setContentView(TextView(context).apply {
            this.text = text
            setPadding(48, 48, 48, 48)
        })
    }
}
