/*
 * Pairs a page string with a practice string; both are plain public fields with matching getters
 * and setters.
 */
package com.velvalix.frame.jalvonia.bean;

public class PracticeInfo {
    public String page;
    public String practice;

    public String getPage() {
        return page;
    }

    public String getPractice() {
        return practice;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }
}
