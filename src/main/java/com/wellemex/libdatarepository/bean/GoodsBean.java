/*
 * Public-field priced record; both prices are doubles and days an int, defaulting to 0.
 */
package com.wellemex.libdatarepository.bean;

public class GoodsBean {
    public String id;
    public String name;
    public String note;
    public double price;
    public double originalPrice;
    public int days;
}
