/*
 * Holds one Retrofit instance and hands out service implementations that look it up on every call.
 * init builds an OkHttp client whose interceptor reads the token on each request and adds it as a
 * header when it is non-empty. It then builds Retrofit with Gson conversion and an adapter for
 * calls declared to return AndroidObservable. create returns a proxy that forwards each method to
 * a service made from the current instance, so init must run before the first method call, though
 * not before create.
 */
package com.jalvivan.lib_net

import com.jalvivan.lib_net.observer.AndroidObservable
import com.jalvivan.libbasecoreui.constants.BaseConstants
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

object RetrofitClient {
    private lateinit var retrofit: Retrofit

    /** Builds the client; services made by [create] before or after follow the latest call. */
    fun init(baseUrl: String, token: () -> String?) {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val t = token()
            val b = chain.request().newBuilder()
            if (!t.isNullOrEmpty()) b.header(BaseConstants.TOKEN, t)
            chain.proceed(b.build())
        }.build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addCallAdapterFactory(ObservableFactory)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, m, a ->
        try {
            m.invoke(retrofit.create(service), *(a ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // Unwraps reflection's wrapper so callers see the service's own exception.
            throw e.targetException
        }
    } as T

    private object ObservableFactory : CallAdapter.Factory() {
        override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null declines the type, so Retrofit tries its other adapter factories.
            if (getRawType(type) != AndroidObservable::class.java) return null
            val body = getParameterUpperBound(0, type as ParameterizedType)
            return object : CallAdapter<Any, AndroidObservable<Any>> {
                override fun responseType() = body
                override fun adapt(call: Call<Any>) = AndroidObservable(call)
            }
        }
    }
}
