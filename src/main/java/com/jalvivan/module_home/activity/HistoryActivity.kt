package com.jalvivan.module_home.activity

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jalvivan.libbasecoreui.mvvm.BaseActivity
import com.jalvivan.libbasecoreui.mvvm.extensions.allColor
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.ActivityHistoryBinding
import com.jalvivan.module_home.viewmodel.HistoryViewModel
import com.wellemex.libdatarepository.bean.LocationBean

class HistoryActivity : BaseActivity<HistoryViewModel, ActivityHistoryBinding>() {

    private var mIsOperate: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        allColor(true, R.color.white_3)
        binding.ivBack.onClick { finish() }
        binding.tvEdit.onClick {
            operate()
        }
        binding.tvAllSelect.onClick {
            // mIsOperate is passed and then flipped, so presses alternate between select all and
            // deselect all. Because operate() sets it, the first press after entering edit mode
            // selects all.
            binding.recyclerHistory.bindingAdapter.checkedAll(mIsOperate)
            mIsOperate = !mIsOperate
        }
        binding.tvCancel.onClick {
            binding.recyclerHistory.bindingAdapter.toggle()
            mViewModel.removeCheckedLocations()
        }
        initAdapter()
    }

    override fun initData() {
        // If db is null, nothing is observed and the list stays empty.
        mViewModel.db?.location()?.let {
            it.getLocationHistory()
                ?.observe(this) { value: List<LocationBean>? ->
                    binding.recyclerHistory.models = value
                }
        }
    }

    private fun initAdapter() {
        binding.recyclerHistory.linear().setup {
            addType<LocationBean>(R.layout.item_history)
            // mViewModel.mCheckedLocations mirrors the checked rows: a model is added when checked
            // and removed when unchecked.
            onChecked { position, checked, _ ->
                val model = getModel<LocationBean>(position)
                model.checked = checked
                model.notifyChange()
                if (checked) {
                    mViewModel.mCheckedLocations.add(model)
                } else {
                    mViewModel.mCheckedLocations.remove(model)
                }
            }
            onClick(R.id.iv_select) {
                val checked = !getModel<LocationBean>().checked
                // The change goes through setChecked rather than setting the model directly, so
                // onChecked runs and mCheckedLocations stays in sync.
                setChecked(modelPosition, checked)
            }
            onToggle { position, toggleMode, allVisible ->
                val model = getModel<LocationBean>(position)
                model.visibility = toggleMode
                model.notifyChange()
                // The bar and the edit label change only when allVisible is set, not once per row.
                if (allVisible) {
                    binding.clCollectOperate.visibility = if (toggleMode) View.VISIBLE else View.GONE
                    binding.tvEdit.text = if (toggleMode) "完成" else "编辑"
                }
            }
        }
    }

    private fun operate() {
        mIsOperate = true
        binding.recyclerHistory.bindingAdapter.toggle()
    }
}
