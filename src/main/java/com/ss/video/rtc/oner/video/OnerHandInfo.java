package com.ss.video.rtc.oner.video;

/**
 * One hand found by the effect SDK's hand detection: its box in the frame, the gesture action and
 * the detection score.
 */
public class OnerHandInfo {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int action;
    public float score;
}
