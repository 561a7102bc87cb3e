/*
 * Creates a fragment's view binding and view model from the subclass's type arguments by
 * reflection. onCreateView calls the binding class's static inflate(LayoutInflater, ViewGroup,
 * boolean) with attachToParent false. onViewCreated then gets a view model scoped to this fragment
 * and calls createObserve, initView and initData, in that order.
 */
package com.jalvivan.libbasecoreui.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** mViewModel and binding come from the type arguments VM and VB. */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    /**
     * Reads the direct superclass's type arguments, so a subclass must extend BaseFragment itself
     * with concrete types: index 0 is the view model class and index 1 the binding class.
     */
    private val mTypes by lazy { (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments }

    protected lateinit var mViewModel: VM

    protected lateinit var binding: VB

    abstract fun initView()

    abstract fun initData()

    /** Observes the view model; runs before initView and initData. */
    open fun createObserve() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Boolean::class.java is the primitive boolean type, which matches the generated inflate
        // signature.
        binding = (mTypes[1] as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this)[mTypes[0] as Class<VM>]
        createObserve()
        initView()
        initData()
    }
}
