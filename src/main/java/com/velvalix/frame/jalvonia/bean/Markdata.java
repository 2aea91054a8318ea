/*
 * Pairs an int mark flag with a word id and is Serializable for Java object serialization. The
 * no-arg constructor leaves flag at 0 and word_id null.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;

public class Markdata implements Serializable {
    /**
     * 标注标记
     */
    public int flag;
    /**
     * 单词id
     */
    public String word_id;

    public Markdata(int flag, String word_id) {
        this.flag = flag;
        this.word_id = word_id;
    }

    public Markdata() {

    }

    public int getFlag() {
        return flag;
    }

    public String getWord_id() {
        return word_id;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }
}
