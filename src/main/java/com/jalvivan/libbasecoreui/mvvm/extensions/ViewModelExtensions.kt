package com.jalvivan.libbasecoreui.mvvm.extensions

import androidx.lifecycle.viewModelScope
import com.jalvivan.libbasecoreui.mvvm.BaseViewModel
import com.jalvivan.libbasecoreui.mvvm.throwable.ResponseThrowable
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs operate on Dispatchers.IO after delayTime ms, in viewModelScope; success and error run on the main thread.
 * isShowLoading sets [BaseViewModel.loading] for the request's duration.
 */
fun <T> BaseViewModel.request(
    operate: suspend CoroutineScope.() -> T,
    success: (T) -> Unit = {},
    error: (ResponseThrowable) -> Unit = {},
    isShowLoading: Boolean = false,
    delayTime: Long = 0
) {
    viewModelScope.launch {
        if (isShowLoading) loading.value = true
        delay(delayTime)
        flow { emit(operate(this@launch)) }.flowOn(Dispatchers.IO)
            .catch { errorHandler(it, error) }
            .onCompletion { if (isShowLoading) loading.value = false }
            .collect { success(it) }
    }
}

/** An HTTP error keeps its status code and message; any other failure gets code -1. */
fun errorHandler(e: Throwable, error: (ResponseThrowable) -> Unit) {
    LogUtils.e("请求失败: $e")
    error(
        when (e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(e.code(), e.message())
            else -> ResponseThrowable(-1, e.message)
        }
    )
}
