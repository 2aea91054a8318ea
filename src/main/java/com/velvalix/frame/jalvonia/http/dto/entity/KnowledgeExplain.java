package com.velvalix.frame.jalvonia.http.dto.entity;

/**
 * One knowledge explain of a math page (the toolbar's explain button hands the page's list to the
 * explain page): its id and title.
 */
public class KnowledgeExplain {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
