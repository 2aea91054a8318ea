/*
 * Groups the PracticeInfo entries of one chapter under the chapter's string id and name. It has
 * only fields and accessors, with no logic. info stays null until it is set, so code reading
 * getInfo must allow for null.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class MathPractice {
    /**
     * chapter_id : 1
     * chapter_name : 第一章
     * info : []
     */

    public String chapter_id;
    public String chapter_name;
    public List<PracticeInfo> info;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public List<PracticeInfo> getInfo() {
        return info;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setInfo(List<PracticeInfo> info) {
        this.info = info;
    }
}
