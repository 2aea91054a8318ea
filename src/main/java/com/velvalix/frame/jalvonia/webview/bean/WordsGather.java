/*
 * Groups a whole book's words: the book name and its list of UnitOfWords, each holding that unit's
 * words, kept as public fields with accessors.
 */
package com.velvalix.frame.jalvonia.webview.bean;

import java.util.List;

/**
 * 单词汇总
 */
public class WordsGather {

    public String book_name;
    public List<UnitOfWords> units;

    public String getBook_name() {
        return book_name;
    }

    public List<UnitOfWords> getUnits() {
        return units;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setUnits(List<UnitOfWords> units) {
        this.units = units;
    }

}
