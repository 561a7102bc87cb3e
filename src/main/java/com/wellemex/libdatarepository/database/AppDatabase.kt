/*
 * Declares a Room database with one entity table, reached through LocationDao, and keeps a single
 * built instance in the companion. init must run before INSTANCE is read.
 */
package com.wellemex.libdatarepository.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.wellemex.libdatarepository.bean.LocationBean
import com.wellemex.libdatarepository.dao.LocationDao

/**
 * No migration is registered, so a file left by an older version is dropped and created anew.
 */
@Database(entities = [LocationBean::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        //初始化数据库单例
        fun init(context: Context) {
            if (null == INSTANCE) {
                synchronized(AppDatabase::class) {
                    INSTANCE = Room.databaseBuilder(context, AppDatabase::class.java,
                            DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
        }

        /**
         * Room uses this name for the database file it creates.
         */
        const val DB_NAME = "app.db"


        /**
         * Stays null until init has run, so any read before that gets null.
         */
        var INSTANCE: AppDatabase? = null
    }

    //******************  操作表  ******************//
    abstract fun location(): LocationDao


}
