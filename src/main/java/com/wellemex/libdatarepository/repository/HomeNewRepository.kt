/*
 * Gathers the app's remote resource, login, user, order, goods, category, version and report
 * requests behind one shared repository object. Each suspend method passes its arguments unchanged
 * to resourceApiService, which comes from BaseRepository, and returns the service's result as is.
 * Nothing here catches errors, so a failed call throws straight to the coroutine that made it.
 */
package com.wellemex.libdatarepository.repository

import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.CarInfoBean
import com.wellemex.libdatarepository.bean.CategoryBean
import com.wellemex.libdatarepository.bean.GameDataBean
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.ResExtBean
import com.wellemex.libdatarepository.bean.UserInfoBean
import okhttp3.ResponseBody

class HomeNewRepository private constructor() : BaseRepository() {
    companion object {
        /**
         * The synchronized lazy builds the repository once, on first read, even if several threads
         * read it at the same moment; the private constructor makes this the only way to get one.
         */
        val instance: HomeNewRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeNewRepository()
        }
    }


    suspend fun getResourceList(map: Map<String, Any>): List<ResExtBean> {
        return resourceApiService.getResourceList(map)
    }

    suspend fun getResourceIdList(map: Map<String, Any>): List<ResExtBean> {
        // Forwards the same kind of query map to getResourceIDDetail and returns its list.
        return resourceApiService.getResourceIDDetail(map)
    }

    suspend fun getResourceDetail(id: String): ResExtBean {
        return resourceApiService.getResourceDetail(id)
    }

    suspend fun setResourceCollect(id: String, type: Int): ResExtBean {
        return resourceApiService.setResourceCollect(id, type)
    }

    /**
     * Hands back the raw OkHttp body, so the caller must read and close it.
     */
    suspend fun download(url: String): ResponseBody {
        return resourceApiService.download(url)
    }

    suspend fun getGameData(map: Map<String, Any>): List<GameDataBean> {
        return resourceApiService.getGameData(map)
    }

    /**
     * The service's String reply is returned as is, with nothing parsed or stored here.
     */
    suspend fun getUserLogin(map: Map<String, Any>): String {
        return resourceApiService.getUserLogin(map)
    }

    suspend fun getPhoneLogin(map: Map<String, Any>): String {
        return resourceApiService.getPhoneLogin(map)
    }

    suspend fun getUserInfo(): UserInfoBean {
        return resourceApiService.getUserInfo()
    }

    suspend fun addPayOrder(map: Map<String, Any>): OrderBean {
        return resourceApiService.addPayOrder(map)
    }

    suspend fun getPreferentialGoods(): List<GoodsBean> {
        return resourceApiService.getPreferentialGoods()
    }

    suspend fun getCategory(map: Map<String, Any>): List<CategoryBean> {
        return resourceApiService.getCategory(map)
    }

    suspend fun getAppVersion(map: Map<String, Any>): AppVersionBean {
        return resourceApiService.getAppVersion(map)
    }

    /**
     * Goods come from the memberLevel endpoint, which takes no arguments.
     */
    suspend fun getGoodsData(): List<GoodsBean> {
        return resourceApiService.memberLevel()
    }

    /**
     * The service result is dropped; this returns only once the call has finished.
     */
    suspend fun informationReport(map: Map<String, Any>) {
        resourceApiService.informationReport(map)
    }

    suspend fun getCollectTypeData(map: Map<String, Any>): List<ResExtBean> {
        return resourceApiService.getCollectTypeData(map)
    }

    suspend fun getCarTypeData(map: Map<String, Any>): List<CarInfoBean> {
        return resourceApiService.getCarTypeData(map)
    }

}
