/*
 * Bundles a string error code and message with a list of BuyBook entries and a list of DeviceInfo
 * entries; all four fields are public with getters and setters, and both lists stay null until
 * assigned.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class DevAndBooks {

    public String errcode;
    public String errmsg;
    public List<BuyBook> books;
    public List<DeviceInfo> devlist;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<BuyBook> getBooks() {
        return books;
    }

    public void setBooks(List<BuyBook> books) {
        this.books = books;
    }

    public List<DeviceInfo> getDevlist() {
        return devlist;
    }

    public void setDevlist(List<DeviceInfo> devlist) {
        this.devlist = devlist;
    }


}
