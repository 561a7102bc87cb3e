/*
 * Public-field record of a String id and name, both null until set.
 */
package com.wellemex.libdatarepository.bean;

public class Tag {
    public String id;
    public String name;
}
