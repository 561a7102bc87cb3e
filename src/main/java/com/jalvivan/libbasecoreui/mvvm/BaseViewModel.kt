package com.jalvivan.libbasecoreui.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wellemex.libdatarepository.repository.HomeNewRepository

open class BaseViewModel : ViewModel() {
    val mRepository = HomeNewRepository.instance

    /** True while a request that asked for the loading dialog runs. */
    val loading = MutableLiveData<Boolean>()
}
