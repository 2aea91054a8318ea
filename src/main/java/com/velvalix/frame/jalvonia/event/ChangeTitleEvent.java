/*
 * Mutable event holding two independent flags, isChangeTitle and isCompleted. Both stay false
 * until their setters run, and each public field can also be reached through its accessor pair.
 */
package com.velvalix.frame.jalvonia.event;

// 标题变化事件

public class ChangeTitleEvent {
    public boolean isCompleted;

    public void setChangeTitle(boolean changeTitle) {
        isChangeTitle = changeTitle;
    }

    public boolean isChangeTitle;

    public boolean isChangeTitle() {
        return isChangeTitle;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}
