/*
 * Public-field user record; every field is a nullable String except vip, an int that defaults to
 * 0.
 */
package com.wellemex.libdatarepository.bean;

public class UserInfoBean {
    public String id;
    public String account;
    public String password;
    public String phone;
    public String type;
    public String unionInfo;
    public String unionId;
    public String nickName;
    public String headImgUrl;
    public int vip;
    public String vipEndTime;
}
