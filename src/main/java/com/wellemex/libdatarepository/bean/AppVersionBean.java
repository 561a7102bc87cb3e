/*
 * Public-field version record; strings default to null, force to 0.
 */
package com.wellemex.libdatarepository.bean;

public class AppVersionBean {
    public String appId;
    public String currentV;
    public String newV;
    public String url;
    public String note;
    public int force;
}
