/*
 * Public-field category record; every field is a nullable String.
 */
package com.wellemex.libdatarepository.bean;

public class CategoryBean {
    public String id;
    public String parentId;
    public String name;
    public String type;
}
