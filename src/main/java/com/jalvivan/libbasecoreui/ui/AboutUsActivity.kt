/*
 * Shows a centred text screen, built in code without a layout file, with the app name, version and
 * company read from AppConfigInfo.
 */
package com.jalvivan.libbasecoreui.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvivan.libbasecoreui.constants.AppConfigInfo

class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            // Line order is the name, then the version after its label, then a blank line, then
            // the company.
            text = "${AppConfigInfo.APP_NAME}\n版本 ${AppConfigInfo.VERSION_NAME}\n\n${AppConfigInfo.APP_COMPANY}"
        })
    }
}
