/*
 * A Serializable record of one word's practice state. It holds the word with its id, phonetic,
 * interpretation, image and audio strings, plus int flags, counters, a learn state and a read
 * score. Each getter returns its field as is and each setter only assigns, so nothing ties the
 * counters together.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;

public class WordPracticeBean implements Serializable {
    /**
     * flag_emphasis
     */
    public int flag_emphasis;
    /**
     * flag_mark
     */
    public int flag_mark;
    /**
     * flag_read_pass
     */
    public int flag_read_pass;
    /**
     * flag_spell_pass
     */
    public int flag_spell_pass;
    /**
     * id
     */
    public String id;
    /**
     * img
     */
    public String img;
    /**
     * interpretation
     */
    public String interpretation;
    /**
     * learn_state
     */
    public int learn_state;
    /**
     * mp3
     */
    public String mp3;
    /**
     * mp3_interpretation
     */
    public String mp3_interpretation;
    /**
     * phonetic
     */
    public String phonetic;
    /**
     * read_score
     */
    public int read_score;
    /**
     * times_learn
     */
    public int times_learn;
    /**
     * times_read
     */
    public int times_read;
    /**
     * times_read_pass
     */
    public int times_read_pass;
    /**
     * times_spell
     */
    public int times_spell;
    /**
     * times_spell_pass
     */
    public int times_spell_pass;
    /**
     * word
     */
    public String word;

    /**
     * The four flag fields are plain ints; this class does not limit them to 0 and 1 or to any
     * other range.
     */
    public int getFlag_emphasis() {
        return flag_emphasis;
    }

    public int getFlag_mark() {
        return flag_mark;
    }

    public int getFlag_read_pass() {
        return flag_read_pass;
    }

    public int getFlag_spell_pass() {
        return flag_spell_pass;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInterpretation() {
        return interpretation;
    }

    /**
     * learn_state is a bare int with no named constants in this class; like every other int field,
     * it defaults to 0.
     */
    public int getLearn_state() {
        return learn_state;
    }

    /**
     * mp3, mp3_interpretation and img are plain strings, and nothing here checks whether they hold
     * URLs, paths or anything else.
     */
    public String getMp3() {
        return mp3;
    }

    public String getMp3_interpretation() {
        return mp3_interpretation;
    }

    public String getPhonetic() {
        return phonetic;
    }

    /**
     * read_score is an int, unlike the double scores in TracksData.
     */
    public int getRead_score() {
        return read_score;
    }

    /**
     * The times counters are independent ints: nothing here keeps a pass count at or below its
     * attempt count, and none of them is incremented automatically.
     */
    public int getTimes_learn() {
        return times_learn;
    }

    public int getTimes_read() {
        return times_read;
    }

    public int getTimes_read_pass() {
        return times_read_pass;
    }

    public int getTimes_spell() {
        return times_spell;
    }

    public int getTimes_spell_pass() {
        return times_spell_pass;
    }

    public String getWord() {
        return word;
    }

    /**
     * Each setter accepts any value, negatives included.
     */
    public void setFlag_emphasis(int flag_emphasis) {
        this.flag_emphasis = flag_emphasis;
    }

    public void setFlag_mark(int flag_mark) {
        this.flag_mark = flag_mark;
    }

    public void setFlag_read_pass(int flag_read_pass) {
        this.flag_read_pass = flag_read_pass;
    }

    public void setFlag_spell_pass(int flag_spell_pass) {
        this.flag_spell_pass = flag_spell_pass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setLearn_state(int learn_state) {
        this.learn_state = learn_state;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public void setMp3_interpretation(String mp3_interpretation) {
        this.mp3_interpretation = mp3_interpretation;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setRead_score(int read_score) {
        this.read_score = read_score;
    }

    public void setTimes_learn(int times_learn) {
        this.times_learn = times_learn;
    }

    public void setTimes_read(int times_read) {
        this.times_read = times_read;
    }

    public void setTimes_read_pass(int times_read_pass) {
        this.times_read_pass = times_read_pass;
    }

    public void setTimes_spell(int times_spell) {
        this.times_spell = times_spell;
    }

    public void setTimes_spell_pass(int times_spell_pass) {
        this.times_spell_pass = times_spell_pass;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
