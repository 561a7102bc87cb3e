/*
 * Base activity that sets a ViewBinding root as its content, then calls the subclass hooks in a
 * fixed order.
 */
package com.jalvivan.libbasecoreui.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseSimpleActivity<VB : ViewBinding> : AppCompatActivity() {


    /**
     * 子类实现的findViewById
     */
    protected abstract val binding: VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * binding is read right after super.onCreate, so it must be ready by then, and initView always
     * runs before initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
    }

}
