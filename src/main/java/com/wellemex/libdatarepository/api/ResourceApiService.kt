/*
 * Declares Retrofit endpoints for logins, resource lists and favorites, member levels, the current
 * user, version checks, access reports, categories, vehicle and game data, orders and downloads.
 * Every method suspends, so it must be called from a coroutine, and request bodies are passed as
 * maps.
 */
package com.wellemex.libdatarepository.api

import com.wellemex.libdatarepository.bean.AppVersionBean
import com.wellemex.libdatarepository.bean.CarInfoBean
import com.wellemex.libdatarepository.bean.CategoryBean
import com.wellemex.libdatarepository.bean.GameDataBean
import com.wellemex.libdatarepository.bean.GoodsBean
import com.wellemex.libdatarepository.bean.OrderBean
import com.wellemex.libdatarepository.bean.ResExtBean
import com.wellemex.libdatarepository.bean.UserInfoBean

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting wildcard generics such as Map<String, ? extends Object> for the map
 * parameters, which Retrofit rejects.
 */
@JvmSuppressWildcards
interface ResourceApiService {




    /**
     * Both login calls return the response body as a plain String rather than a parsed bean.
     */
    @POST("phone-user/login")
    suspend fun getPhoneLogin(@Body args: Map<String, Any?>): String

    @POST("user/login")
    suspend fun getUserLogin(@Body args: Map<String, Any?>): String

    @POST(value ="res-ext/list")
    suspend fun getResourceList(@Body args: Map<String, Any?>) : List<ResExtBean>

    /**
     * The id replaces {id} in the path, so id 42 requests res-ext/42.
     */
    @GET(value ="res-ext/{id}")
    suspend fun getResourceDetail(@Path(value = "id") id : String) : ResExtBean
    /**
     * Posts to the same res-ext/listid path as getCarTypeData, but parses the items as ResExtBean.
     */
    @POST(value ="res-ext/listid")
    suspend fun getResourceIDDetail(@Body args: Map<String, Any?>) : List<ResExtBean>

    //收藏
    @POST(value ="res/{resId}/{starType}/")
    suspend fun setResourceCollect(@Path(value = "resId") id : String ,
                                @Path(value = "starType") type : Int) : ResExtBean

    @GET(value ="member-level/listid")
    suspend fun getPreferentialGoods( ) : List<GoodsBean>
    @GET(value ="member-level/list")
    suspend fun memberLevel( ) : List<GoodsBean>

    @GET(value ="user/me/")
    suspend fun getUserInfo( ) : UserInfoBean

    //更新
    @POST("app-v/check")
    suspend fun getAppVersion(@Body args: Map<String, Any?>): AppVersionBean

    //访问上报接口
    @POST("accesslog/getuser")
    suspend fun informationReport(@Body map: Map<String, Any?>)

    //分类目录
    @POST("category/list")
    suspend fun getCategory(@Body map: Map<String, Any?>): List<CategoryBean>

    //车辆数据
    @POST("res-ext/listid")
    suspend fun getCarTypeData(@Body map: Map<String, Any?>): List<CarInfoBean>

    //游戏数据
    @POST("brain-ext/list2")
    suspend fun getGameData(@Body map: Map<String, Any?>): List<GameDataBean>

    //创建订单
    @POST("order/")
    suspend fun addPayOrder(@Body map: Map<String, Any?>): OrderBean

    //收藏列表
    @POST(value ="res-ext/star-listUp")
    suspend fun getCollectTypeData( @Body map: Map<String, Any?>) : List<ResExtBean>


    @Streaming
    @GET
    suspend fun download(@Url fileUrl: String): ResponseBody

}
