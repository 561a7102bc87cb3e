/*
 * A screen that records a bike ride. The start button toggles between recording and stopped.
 * Starting asks for location permission and sets up LocationUtils. It then wires three callbacks
 * into the speed and mileage labels and starts a tick timer for elapsed time. Stopping cancels
 * that timer, stores the labels' current text as a LocationBean in the database, and resets the
 * display. The location helper is destroyed with the fragment.
 */
package com.jalvivan.module_home.fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.mvvm.BaseFragment
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.mvvm.utils.DateUtils
import com.jalvivan.libbasecoreui.mvvm.utils.PermissionUtils
import com.jalvivan.libbasecoreui.mvvm.utils.TimerUtils
import com.jalvivan.module_home.R
import com.jalvivan.module_home.activity.HistoryActivity
import com.jalvivan.module_home.constant.Constant
import com.jalvivan.module_home.databinding.FragmentBicycleBinding
import com.jalvivan.module_home.dialog.OpenGPSDialog
import com.jalvivan.module_home.utils.LocationUtils
import com.jalvivan.module_home.viewmodel.BicycleViewModel
import com.wellemex.libdatarepository.bean.LocationBean
import com.wellemex.libdatarepository.database.AppDatabase
import java.text.DecimalFormat

class BicycleFragment : BaseFragment<BicycleViewModel, FragmentBicycleBinding>() {

    /**
     * Built on first use, so the fragment must be attached by then. onSure only dismisses;
     * goOpenGPS also opens the location settings.
     */
    internal val mDialog: OpenGPSDialog by lazy {
        OpenGPSDialog(requireContext()).also {
            it.setCallBack(object : OpenGPSDialog.onDialogOnClickCallBack {
                override fun onSure() {
                }

                override fun goOpenGPS() {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

            })
        }
    }
    /**
     * Set to true when permission is granted and false in reset. The speed and mileage callbacks
     * check it, so updates that arrive after a stop don't overwrite the zeroed labels.
     */
    var mIsPlay = false

    override fun initView() {
        binding.ivHistory.onClick {
            startActivity(Intent(context, HistoryActivity::class.java))
        }
        binding.ivStart.onClick {
            // While recording, a tap stops the ride and returns early, so the permission request
            // below runs only when starting.
            if (mIsPlay) {
                binding.ivStart.setImageResource(R.mipmap.ic_bicycle_start)
                // The timer is cancelled by the same key that changTime used to start it.
                TimerUtils.cancel(Constant.mBicycle)
                mViewModel.request({
                    AppDatabase.INSTANCE?.location()?.insert(
                        LocationBean(
                            DateUtils.timeStamp2Date(System.currentTimeMillis()) ?: "",
                            binding.tvMileageNum.text.toString(),
                            binding.tvTimeNum.text.toString(),
                            binding.tvSpeedNum.text.toString()
                        )
                    )
                }, {
                    // reset runs in the second block passed to request, after the insert block.
                    reset()
                })
                return@onClick
            }

            PermissionUtils.requestPermission(
                requireActivity(),
                mutableListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION

                ), {
                    mIsPlay = true
                    // Listeners, the timer and the pause icon are set up only when init returns
                    // true.
                    if (LocationUtils.instance.init(requireActivity(), mDialog)) {

                        LocationUtils.instance.locationChangeListener({
                            // The value is shown with two decimals, for example 3.456 becomes
                            // "3.46".
                            binding.tvSpeed.text = DecimalFormat("0.00").format(it)
                        }, {
                            if (mIsPlay) {
                                binding.tvSpeedNum.text = it.toString()
                            }
                        }, {
                            if (mIsPlay && it != null) {
                                // The value is divided by 1000 and then formatted with two
                                // decimals.
                                binding.tvMileageNum.text =
                                    DecimalFormat("0.00").format(it / 1000)
                            }
                        })
                        changTime()
                        binding.ivStart.setImageResource(R.mipmap.ic_pause)

                    }

                }, {
                    // Shown when the location permissions are denied.
                    toast("没有权限则无法使用此功能")
                })
        }
        // Sets the zeroed starting labels when the view is first built.
        initValue()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared LocationUtils instance when this screen goes away.
        LocationUtils.instance.destroy()
    }

    internal fun changTime() {
        // The timer is tied to lifecycleScope, and each tick is formatted by
        // DateUtils.getTimeInSecond into tvTimeNum.
        TimerUtils.countTime(Constant.mBicycle, {
            binding.tvTimeNum.text = DateUtils.getTimeInSecond(it)
        }, lifecycleScope)
    }

    internal fun reset() {
        // Clearing the flag makes late location callbacks ignored, and the next tap starts a new
        // ride.
        mIsPlay = false
        initValue()
    }

    /**
     * Puts the four labels back to zero; the time label uses "00:00:00".
     */
    private fun initValue() {

        binding.tvSpeed.text = "0"
        binding.tvMileageNum.text = "0"
        binding.tvTimeNum.text = "00:00:00"
        binding.tvSpeedNum.text = "0"

    }


}
