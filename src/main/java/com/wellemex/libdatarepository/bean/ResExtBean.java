/*
 * Holds one resource entry of the res-ext/list response as public fields, with a data-binding base
 * class.
 */
package com.wellemex.libdatarepository.bean;

import androidx.databinding.BaseObservable;

public class ResExtBean extends BaseObservable {
    public String id;
    public String parentId;
    public String createTime;
    public String updateTime;
    public String name;
    public String content;
    public String coverImgUrl;
    public String type;
    public int viewTimes;
    public int starTimes;
    public int shareTimes;
    public int thumbTimes;
    public int baseViewTimes;
    public int baseStarTimes;
    public int baseShareTimes;
    public int baseThumbTimes;
    public int star;
    public String note;
    public String tags;
    public int orderNo;
    public String stDesc;
    public int time;
    public int leafNodeCount;
    public int level;
    public String contentType;

    /**
     * These start as false rather than null, so unboxing them cannot throw unless something later
     * sets them to null.
     */
    public Boolean checked = false;
    public Boolean visibility = false;

    /**
     * Only a star value of exactly 1 counts as collected; 0, 2 or any other value gives false.
     */
    public Boolean isCollect() {
        return star == 1;
    }

}
