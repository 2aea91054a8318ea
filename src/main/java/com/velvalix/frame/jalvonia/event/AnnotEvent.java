/*
 * Event carrying a ResData annotation plus an int state and a display flag. state starts at 0 and
 * sits beside the static codes NO_FILE (1) and NO_NET (2).
 */
package com.velvalix.frame.jalvonia.event;

import com.velvalix.frame.jalvonia.bean.ResData;

public class AnnotEvent {
    public static int NO_FILE = 1;
    public static int NO_NET = 2;
    public int state = 0;
    public boolean display = true;

    /**
     * Leaves state at 0 and display at true.
     */
    public AnnotEvent(ResData resAnnot) {
        this.annot = resAnnot;
    }

    public ResData annot;

    public AnnotEvent(ResData resAnnot, int state) {
        this.annot = resAnnot;
        this.state = state;
    }

    public ResData getResAnnot() {
        return annot;
    }

    public int getState() {
        return state;
    }

    public void setResAnnot(ResData resAnnot) {
        this.annot = resAnnot;
    }

    public void setState(int state) {
        this.state = state;
    }
}
