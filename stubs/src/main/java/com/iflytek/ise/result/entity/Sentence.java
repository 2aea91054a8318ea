package com.iflytek.ise.result.entity;

import java.util.ArrayList;

/**
 * Stand-in for a sentence of the iFlytek evaluation result (the SDK's result classes, served by no
 * registry): its text, score and words.
 */
public class Sentence {
    public String content;
    public float total_score;
    public ArrayList<Word> words = new ArrayList<>();
}
