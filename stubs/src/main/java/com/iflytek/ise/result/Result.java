package com.iflytek.ise.result;

import com.iflytek.ise.result.entity.Sentence;

import java.util.ArrayList;

/**
 * Stand-in for the iFlytek evaluation result (the SDK's result classes, served by no registry):
 * language, text, total score, rejection and exception flags, and the sentences.
 */
public class Result {
    public String language = "";
    public String category;
    public String content = "";
    public float total_score;
    public boolean is_rejected;
    public String except_info = "0";
    public ArrayList<Sentence> sentences = new ArrayList<>();
}
