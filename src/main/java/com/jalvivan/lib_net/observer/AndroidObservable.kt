/*
 * Wraps a Retrofit call so its result reaches the callbacks on the main thread, optionally tied to
 * a lifecycle owner that with must set before subscribe. subscribe enqueues the call and cancels
 * it when the owner is destroyed. On either outcome it posts to the main thread, removes the
 * lifecycle observer and runs the callback only if the call is not cancelled and the owner is not
 * destroyed. Failures and unsuccessful responses pass through errorHandler, which turns them into
 * a ResponseThrowable.
 */
package com.jalvivan.lib_net.observer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jalvivan.libbasecoreui.mvvm.extensions.errorHandler
import com.jalvivan.libbasecoreui.mvvm.throwable.ResponseThrowable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** A Retrofit call delivering its result on the main thread while its owner lives; cancelled when the owner is destroyed. */
class AndroidObservable<T>(private val call: Call<T>) {
    private var owner: LifecycleOwner? = null

    fun with(owner: LifecycleOwner): AndroidObservable<T> {
        this.owner = owner
        return this
    }

    fun subscribe(success: (T) -> Unit, error: (ResponseThrowable) -> Unit) {
        val lifecycle = owner?.lifecycle
        val main = Handler(Looper.getMainLooper())
        val cancel = LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) call.cancel() }
        lifecycle?.addObserver(cancel)
        fun deliver(block: () -> Unit) = main.post {
            lifecycle?.removeObserver(cancel)
            if (!call.isCanceled && lifecycle?.currentState != Lifecycle.State.DESTROYED) block()
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(c: Call<T>, r: Response<T>) {
                deliver { if (r.isSuccessful) success(r.body() as T) else errorHandler(HttpException(r), error) }
            }

            override fun onFailure(c: Call<T>, t: Throwable) {
                deliver { errorHandler(t, error) }
            }
        })
    }
}
