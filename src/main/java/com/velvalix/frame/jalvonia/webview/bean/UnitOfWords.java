/*
 * Describes one unit of a word book: its name, its id, a learned flag kept as a string, and the
 * list of words in the unit. Each WordsBean holds a word with its id, phonetic, interpretation,
 * mp3 and grasp values, all as strings. WordsBean is Parcelable, so single words can be passed
 * between Android components; the unit itself is not.
 */
package com.velvalix.frame.jalvonia.webview.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnitOfWords {

    public String unit_name;
    public String unit_id;
    public String learned_flag;
    public List<WordsBean> words;


    public String getLearned_flag() {
        return learned_flag;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setLearned_flag(String learned_flag) {
        this.learned_flag = learned_flag;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    /**
     * Fields are written and read in the same order: grasp, interpretation, mp3, phonetic, word,
     * word_id. Every field is a string, so a mismatch in that order would not fail; it would
     * silently put values into the wrong fields.
     */
    public static class WordsBean implements Parcelable {

        public String grasp;
        public String interpretation;
        public String mp3;
        public String phonetic;
        public String word;
        public String word_id;

        public String getGrasp() {
            return grasp;
        }

        public String getInterpretation() {
            return interpretation;
        }

        public String getMp3() {
            return mp3;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getWord() {
            return word;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setGrasp(String grasp) {
            this.grasp = grasp;
        }

        public void setInterpretation(String interpretation) {
            this.interpretation = interpretation;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        /**
         * Null strings are allowed here: writeString records them, and readString gives null back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.grasp);
            dest.writeString(this.interpretation);
            dest.writeString(this.mp3);
            dest.writeString(this.phonetic);
            dest.writeString(this.word);
            dest.writeString(this.word_id);
        }

        public WordsBean() {
        }

        public WordsBean(Parcel in) {
            this.grasp = in.readString();
            this.interpretation = in.readString();
            this.mp3 = in.readString();
            this.phonetic = in.readString();
            this.word = in.readString();
            this.word_id = in.readString();
        }

        /**
         * Android uses this to rebuild words from a parcel; newArray only allocates the array and
         * leaves each slot null until it is filled.
         */
        public static final Creator<WordsBean> CREATOR = new Creator<WordsBean>() {
            @Override
            public WordsBean createFromParcel(Parcel source) {
                return new WordsBean(source);
            }

            @Override
            public WordsBean[] newArray(int size) {
                return new WordsBean[size];
            }
        };
    }

}
