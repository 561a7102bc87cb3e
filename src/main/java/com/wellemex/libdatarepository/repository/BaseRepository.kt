/*
 * Builds two API services through RetrofitClient on each instance and exposes them to subclasses.
 * getNetMap wraps parameters, so mapOf("id" to 9) becomes mapOf("param" to mapOf("id" to 9)).
 */
package com.wellemex.libdatarepository.repository

import com.jalvivan.lib_net.RetrofitClient
import com.wellemex.libdatarepository.api.ResourceApiService
import com.wellemex.libdatarepository.api.UserApiService

open class BaseRepository {
    @JvmField
    protected val resourceApiService: ResourceApiService = RetrofitClient.create(ResourceApiService::class.java)

    @JvmField
    protected val userApiService: UserApiService = RetrofitClient.create(UserApiService::class.java)

    /** The server reads request fields nested under "param". */
    fun getNetMap(params: Map<String, Any?>): Map<String, Any?> = mapOf("param" to params)
}
