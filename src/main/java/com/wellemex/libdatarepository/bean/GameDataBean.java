/*
 * Public-field content record; all five fields are Strings, null until assigned.
 */
package com.wellemex.libdatarepository.bean;

public class GameDataBean {
    public String id;
    public String name;
    public String content;
    public String coverImgUrl;
    public String type;
}
