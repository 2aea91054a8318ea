/*
 * Plain holder pairing a book id with a powertime string, both public and also exposed through
 * getters and setters.
 */
package com.velvalix.frame.jalvonia.bean;

public class BuyBook {

    public String bookid;
    public String powertime;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPowertime() {
        return powertime;
    }

    public void setPowertime(String powertime) {
        this.powertime = powertime;
    }
}
