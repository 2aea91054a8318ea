/*
 * Bundles an error message and code, both held as strings, with two lists of nested records:
 * books, each pairing a book id with a powertime string, and devices, each with a name, id and
 * creation time. Every field is public with a getter and setter, and both lists stay null until
 * assigned.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class AuthBookList {
    public String errmsg;
    public String errcode;
    public List<BooksItem> books;
    public List<DevlistBean> devlist;

    public void setErrmsg(String errmsg){
        this.errmsg = errmsg;
    }

    public String getErrmsg(){
        return this.errmsg;
    }

    public void setErrcode(String errcode){
        this.errcode = errcode;
    }

    public String getErrcode(){
        return this.errcode;
    }

    public void setBooks(List<BooksItem> books){
        this.books = books;
    }

    public List<BooksItem> getBooks(){
        return this.books;
    }

    public void setDevlist(List<DevlistBean> devlist){
        this.devlist = devlist;
    }

    public List<DevlistBean> getDevlist(){
        return this.devlist;
    }

    /**
     * Static nested record of three strings; create_time is kept as text and is not parsed here.
     */
    public static  class DevlistBean {
        public String dev_name;
        public String dev_id;
        public String create_time;

        public void setDev_name(String dev_name){
            this.dev_name = dev_name;
        }

        public String getDev_name(){
            return this.dev_name;
        }

        public void setDev_id(String dev_id){
            this.dev_id = dev_id;
        }

        public String getDev_id(){
            return this.dev_id;
        }

        public void setCreate_time(String create_time){
            this.create_time = create_time;
        }

        public String getCreate_time(){
            return this.create_time;
        }
    }

    public  static  class BooksItem {

        public String bookid;
        public String powertime;

        /**
         * The accessor pair is named book_id while the field it reads and writes is bookid, so
         * tools that match by field name see bookid while those using these accessors see book_id.
         */
        public void setBook_id(String book_id) {
            this.bookid = book_id;
        }

        public String getBook_id() {
            return bookid;
        }

        public void setPowertime(String powertime){
            this.powertime=powertime;
        }

        public String getPowertime(){
            return  this.powertime;
        }

    }


}
