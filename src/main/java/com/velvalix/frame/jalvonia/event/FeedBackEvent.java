package com.velvalix.frame.jalvonia.event;

/**
 * Posted by the book page's feedback entry, with the text that names what the feedback is about
 * ("教材" and the channel name).
 */
public class FeedBackEvent {

    public String content;

    public FeedBackEvent(String content) {
        this.content = content;
    }
}
