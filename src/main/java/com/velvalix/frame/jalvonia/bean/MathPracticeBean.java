/*
 * Top level of the math practice data: a book id string with that book's list of MathPractice
 * chapters. practices is null until it is set.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class MathPracticeBean {

    public String book_id;
    public List<MathPractice> practices;

    public String getBook_id() {
        return book_id;
    }

    public List<MathPractice> getPractices() {
        return practices;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setPractices(List<MathPractice> practices) {
        this.practices = practices;
    }
}
