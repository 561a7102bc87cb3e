/*
 * Public-field order record; price is a double and status an int, default 0.
 */
package com.wellemex.libdatarepository.bean;

public class OrderBean {
    public String id;
    public String orderNo;
    public String levelId;
    public double price;
    public int status;
}
