/*
 * Holds up to two hand detection boxes that native code fills in. The constructor preallocates
 * both entries, so setHandInfo updates existing objects in place.
 */
package com.ss.video.rtc.oner.video;

import com.evrilix.base.CalledByNative;

public class OnerHandDetectResult {

    public static final int MAX_HAND_INFO_COUNT = 2;

    public OnerHandInfo[] handInfo = null;
    public int handCount = 0;

    @CalledByNative
    public OnerHandDetectResult() {
        handInfo = new OnerHandInfo[MAX_HAND_INFO_COUNT];
        handInfo[0] = new OnerHandInfo();
        handInfo[1] = new OnerHandInfo();
    }

    @CalledByNative
    public void setHandCount(int count) {
        this.handCount = count;
    }

    @CalledByNative
    public void setHandInfo(int index, float left, float top, float right, float bottom, int action, float score) {
        // Indices of 2 or more are silently dropped; handCount is set separately and does not
        // follow which slots were written.
        if (index >= MAX_HAND_INFO_COUNT)
            return;
        this.handInfo[index].left = left;
        this.handInfo[index].top = top;
        this.handInfo[index].right = right;
        this.handInfo[index].bottom = bottom;
        this.handInfo[index].action = action;
        this.handInfo[index].score = score;
    }
}
