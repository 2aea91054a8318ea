package com.velvalix.frame.jalvonia.bean;

/**
 * What the click-read page posts when it closes: the book, the page it was on, its title and unit,
 * and the seconds read. The bookshelf's SdkViewModel takes it as the sign that no book is open.
 */
public class CloseInfo {
    public String bookId;
    public int pageIndex;
    public String title;
    public String unit;
    public int readingTime;

    public String getBookId() {
        return bookId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public int getReadingTime() {
        return readingTime;
    }
}
