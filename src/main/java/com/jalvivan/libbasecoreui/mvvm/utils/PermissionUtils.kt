/*
 * Requests runtime permissions from a FragmentActivity and reports the outcome through callbacks.
 */
package com.jalvivan.libbasecoreui.mvvm.utils

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtils {
    /** Calls granted when every permission is held, asking the user for the missing ones first; else denied. */
    fun requestPermission(activity: FragmentActivity, permissions: List<String>, granted: () -> Unit, denied: () -> Unit) {
        // Checked again after the dialog, so granted runs only when every permission is held, not
        // just the ones granted in this request.
        fun allGranted() = permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (allGranted()) return granted()
        // Declared before it is assigned so the result callback can unregister its own launcher.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // A key made unique with System.nanoTime lets repeated requests register separate
        // launchers.
        launcher = activity.activityResultRegistry.register(
            "permission_${System.nanoTime()}", ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            if (allGranted()) granted() else denied()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
