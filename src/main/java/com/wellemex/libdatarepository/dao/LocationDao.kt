package com.wellemex.libdatarepository.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wellemex.libdatarepository.bean.LocationBean

/**
 * 用户位置记录表
 */
@Dao
interface LocationDao {

    /**
     * 新增一条用户位置
     * @param data LocationBean:
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: LocationBean)

    /**
     *
     *查询用户位置历史
     *@return List<LocationBean>
     */
    @Query("SELECT * FROM t_location ORDER BY id DESC")
    fun getLocationHistory(): LiveData<List<LocationBean>>

    /**
     * 清空用户历史记录
     */
    @Query("DELETE FROM t_location")
    fun remove()

    /**
     * 清除一条历史
     * @param data LocationBean:
     */
    @Delete
    fun remove(data: LocationBean)
}
