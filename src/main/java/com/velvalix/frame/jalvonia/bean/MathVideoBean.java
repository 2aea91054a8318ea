/*
 * Holds one chapter's video data: the chapter id, a page string and a practice string, both kept
 * unparsed, and the list of Knowledges items for the chapter. All fields start null.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class MathVideoBean {

    /**
     * chapter_id : 1
     * page : 2_3,5_7
     * practice : 2,4
     */

    public String chapter_id;
    /**
     * Stored raw. The sample value 2_3,5_7 is a comma-separated list of underscore-joined pairs,
     * and this class does no parsing of it.
     */
    public String page;
    /**
     * Comma-separated, as in the sample 2,4, and kept as a string.
     */
    public String practice;
    public List<Knowledges> knowledges;

    public String getChapter_id() {
        return chapter_id;
    }

    public List<Knowledges> getKnowledges() {
        return knowledges;
    }

    public String getPage() {
        return page;
    }

    public String getPractice() {
        return practice;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setKnowledges(List<Knowledges> knowledges) {
        this.knowledges = knowledges;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }
}
