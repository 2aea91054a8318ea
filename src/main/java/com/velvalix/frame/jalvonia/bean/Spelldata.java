/*
 * Holds an int flag and two strings, word_id and word_user; here word_id is a String, while
 * PracticeDataBean.WordsBean keeps word_id as an int.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;

public class Spelldata implements Serializable  {
    public int flag;
    public String word_id;
    public String word_user;

    public int getFlag() {
        return flag;
    }

    public String getWord_id() {
        return word_id;
    }

    public String getWord_user() {
        return word_user;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }

    public void setWord_user(String word_user) {
        this.word_user = word_user;
    }
}
