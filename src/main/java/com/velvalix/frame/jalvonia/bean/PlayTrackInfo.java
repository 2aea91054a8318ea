/*
 * Holds one page's playback record for a book: the book id, page number, open and close times as
 * strings, and the list of TracksData sentences.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class PlayTrackInfo  {
    public List<TracksData> sentences;
    public String book_id;
    public int pageNum;
    public String openTime;
    public String closeTime;

    public String getBook_id() {
        return book_id;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * getTracks and setTracks read and write the sentences field, so these accessor names differ
     * from the field name.
     */
    public List<TracksData> getTracks() {
        return sentences;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTracks(List<TracksData> tracksDatas) {
        this.sentences = tracksDatas;
    }
}
