/*
 * Top level of the math video data: a book id and its list of MathVideoBean chapters. There is no
 * logic beyond field access.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class MathVideoData {

    /**
     * book_id : A1
     */

    public String book_id;
    public List<MathVideoBean> book;

    public List<MathVideoBean> getBook() {
        return book;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook(List<MathVideoBean> book) {
        this.book = book;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
