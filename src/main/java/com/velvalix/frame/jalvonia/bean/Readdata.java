package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;

/**
 * Serializable holder of one word's read result: like WordPracticeData.Read_datas, but top-level, so it
 * serializes without an enclosing object.
 */
public class Readdata implements Serializable {
    public int read_index;
    public int score;
    public String word_id;
}
