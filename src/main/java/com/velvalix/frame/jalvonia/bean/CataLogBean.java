/*
 * Holds a book id, an int error code and a string error message, a hasChild flag and a list of
 * top-level Catalog nodes; every field is public with accessors and nothing is computed. The
 * hasChild flag is stored on its own and is not derived from whether catalogList is empty.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class CataLogBean {

    public String bookID;
    public String errmsg;
    public boolean hasChild;
    public int errcode;
    public List<Catalog> catalogList;

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<Catalog> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<Catalog> catalogList) {
        this.catalogList = catalogList;
    }
}
