package com.jalvivan.libbasecoreui.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.drake.tooltip.dialog.BubbleDialog
import java.lang.reflect.ParameterizedType

/** mViewModel and (unless overridden) binding come from the type arguments VM and VB. */
@Suppress("UNCHECKED_CAST")
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseSimpleActivity<VB>() {

    private val mTypes by lazy { (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments }

    protected lateinit var mViewModel: VM

    override val binding: VB by lazy {
        (mTypes[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    private val mLoading by lazy { BubbleDialog(this, "加载中...") }

    /** Observes the view model; runs before initView and initData. */
    open fun createObserve() {}

    /** Whether this screen shows the loading dialog for requests that ask for it. */
    open fun isLoading() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this)[mTypes[0] as Class<VM>]
        if (isLoading()) mViewModel.loading.observe(this) { if (it) mLoading.show() else mLoading.dismiss() }
        createObserve()
        super.onCreate(savedInstanceState)
    }
}
