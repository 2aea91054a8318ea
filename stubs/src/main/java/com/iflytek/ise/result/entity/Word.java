package com.iflytek.ise.result.entity;

/**
 * Stand-in for a word of the iFlytek evaluation result (the SDK's result classes, served by no
 * registry): its text and score.
 */
public class Word {
    public String content;
    public float total_score;
    public int beg_pos;
    public int end_pos;
}
