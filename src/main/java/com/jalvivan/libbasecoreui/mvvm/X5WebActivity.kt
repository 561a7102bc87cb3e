/*
 * Shows either repository-provided HTML or a remote URL in a Tencent X5 WebView, choosing the
 * source from the show-type intent extra. initView reads the URL and id extras and configures the
 * WebView. initData then either fetches the resource detail and renders its HTML content, or loads
 * the URL directly. mIsCollect holds the favorite state: the detail response sets it, and collect
 * and cancelCollect flip it. A loading dialog opens when a page starts and hides when it finishes.
 */
package com.jalvivan.libbasecoreui.mvvm

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.jalvivan.libbasecoreui.R
import com.jalvivan.libbasecoreui.databinding.LayoutActivityWebBinding
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.empty
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.libbasecoreui.mvvm.extensions.request
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.jalvivan.libbasecoreui.utils.DataBindingUtils
import com.wellemex.libdatarepository.repository.HomeNewRepository
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.lang.ref.SoftReference

class X5WebActivity : BaseSimpleActivity<LayoutActivityWebBinding>() {

    /**
     * Intent extra keys that callers use to pass the title, URL, resource id and show type to this
     * activity.
     */
    object WEB_TYPE {
        const val mTitle = "WebTitle"
        const val mUrl = "WebUrl"
        const val mId = "id"
        const val mShowType = "WebShowType"
    }

    /**
     * Created on first access and held through a SoftReference, so get() may return null; every
     * use goes through a null-safe call.
     */
    private val mLoading by lazy {
        val mLoading = BubbleDialog(this, "正在加载中")
        mLoading.setCancelable(false)
        SoftReference(mLoading)
    }
    private val mTitle by lazy { intent.getStringExtra(WEB_TYPE.mTitle) }
    private var mUrl: String? = null
    private var mId: String? = null
    private val mShowType by lazy { intent.getStringExtra(WEB_TYPE.mShowType) }
    /**
     * Starts false and decides whether a click on the collect icon adds or removes the favorite;
     * only a detail response with star == 1 or a collect/cancel success changes it.
     */
    private var mIsCollect = false
    private val mRepository by lazy(LazyThreadSafetyMode.NONE) {
        HomeNewRepository.instance
    }
    override val binding: LayoutActivityWebBinding by lazy {
        LayoutActivityWebBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white)
        initIntent()
        initWebView()

        // Both handlers return early on an empty id, so the icon does nothing on pages opened
        // without one.
        binding.ivCollect.onClick {
            if (mIsCollect) {
                cancelCollect(mId)
            } else {
                collect(mId)
            }
        }
        binding.ivBack.onClick {
            finish()
        }
    }

    /**
     * Steps back through WebView history first and only closes the activity when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun initData() {
        // "1" renders HTML fetched by mId, while "2" and "3" load mUrl; any other value, or a
        // missing extra, loads nothing.
        when (mShowType) {
            "1" -> {
                if (mId.empty()) {
                    LogUtils.e("传入参数有误!")
                    return
                }
                request(
                    { mRepository.getResourceDetail(mId!!) }, { bean ->
                        binding.tvName.text = bean?.name
                        binding.tvViews.text = bean?.viewTimes.toString()
                        DataBindingUtils.setData(binding.tvTime, bean?.createTime)
                        // A star value of 1 marks the resource as favorited; any other value, or a
                        // null bean, shows the unfilled icon.
                        if (bean?.star == 1) {
                            mIsCollect = true
                            binding.ivCollect.setImageResource(R.mipmap.ic_collect)
                        } else {
                            binding.ivCollect.setImageResource(R.mipmap.ic_nor_collect)
                        }
                        // No base or history URL is given, so the content is rendered as
                        // standalone UTF-8 HTML.
                        binding.webView.loadDataWithBaseURL(
                            null, bean?.content, "text/html", "utf-8", null
                        )
                    }, { }
                )
            }
            "2", "3" -> {
                if (mUrl?.empty() == true) {
                    LogUtils.e("传入参数有误!")
                    return
                }
                binding.webView.loadUrl(mUrl)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // For show type "3", the whole X5 WebView cache is cleared each time the activity stops.
        if (mShowType == "3") {
            QbSdk.clearAllWebViewCache(this, true)
        }
        // Closes the loading dialog, if it is still referenced, once the activity is no longer
        // visible.
        mLoading.get()?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView after the activity has been torn down.
        binding.webView.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.loadWithOverviewMode = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"

        binding.webView.settingsExtension?.setAutoRecoredAndRestoreScaleEnabled(true)
        binding.webView.webViewClient = object : WebViewClient() {
            // Loads every link inside this same WebView; returning true stops the default
            // handling.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                webView?.loadUrl(url)
                return true
            }

            // Cancelling the handler stops any page that reports an SSL error from loading.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                mLoading.get()?.hide()
            }

            override fun onPageStarted(webView: WebView?, url: String?, p2: Bitmap?) {
                super.onPageStarted(webView, url, p2)
                // The dialog is shown only when it is not already visible and the activity is not
                // finishing.
                if (mLoading.get()?.isShowing == false && !isFinishing) mLoading.get()?.show()
            }
        }
    }

    /**
     * 收藏
     */
    private fun collect(id: String?) {
        if (id.empty()) return
        // Sends status 1 to mark the resource as a favorite, where cancelCollect sends 2; the flag
        // and icon change only in the success callback.
        request(
            { mRepository.setResourceCollect(id!!, 1) }, {
                mIsCollect = true
                binding.ivCollect.setImageResource(R.mipmap.ic_collect)
                toast("收藏成功")
            })
    }


    private fun cancelCollect(id: String?) {
        if (id.empty()) return
        request(
            { mRepository.setResourceCollect(id!!, 2) }, {
                mIsCollect = false
                binding.ivCollect.setImageResource(R.mipmap.ic_nor_collect)
                toast("取消成功")
            })
    }

    /**
     * Reads the URL and id once here, while the title and show type are read lazily from the
     * intent.
     */
    private fun initIntent() {
        mUrl = intent.getStringExtra(WEB_TYPE.mUrl)
        mId = intent.getStringExtra(WEB_TYPE.mId)
    }
}
