/*
 * Holds one car-information record as an immutable data class whose properties are all read-only,
 * non-nullable and without default values.
 */
package com.wellemex.libdatarepository.bean

/**
 * Every constructor argument is required; generated equals, hashCode and copy cover all
 * properties, including both lists, and list is typed List<Any>, so its elements must be cast
 * before use.
 */
data class CarInfoBean(
    val baseShareTimes: Int,
    val baseThumbTimes: Int,
    val content: String,
    val contentType: String,
    val coverImgUrl: String,
    val deleted: Int,
    val id: String,
    val isVip: Int,
    val leafNodeCount: Int,
    val level: Int,
    val list: List<Any>,
    val name: String,
    val note: String,
    val note2: String,
    val orderNo: Int,
    val parentId: String,
    val shareTime: String,
    val shareTimes: Int,
    val shared: Int,
    val stDesc: String,
    val star: Int,
    val starTime: String,
    val starTimes: Int,
    val tagList: List<Tag>,
    val tags: String,
    val tagsId: String,
    val tagsName: String,
    val thumbTimes: Int,
    val thumbUp: Int,
    val thumbUpTime: String,
    val time: Int,
    val type: String,
    val viewTimes: Int,
    val viewType: Int,
    val watchTime: String,
    val watched: Int
)
