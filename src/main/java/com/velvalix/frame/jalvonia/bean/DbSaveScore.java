/*
 * Holds an id, a score kept as a string and a list of LowWord entries, each a text with an int
 * start index; the id accessors are named getID and setID but use the field id.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

public class DbSaveScore {

    public String id;
    public String score;
    public List<LowWord> lowWords;

    public String getID() {
        return id;
    }

    public void setID(String ID) {
        this.id = ID;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<LowWord> getLowWords() {
        return lowWords;
    }

    public void setLowWords(List<LowWord> lowWords) {
        this.lowWords = lowWords;
    }

    public static class LowWord {

        public String text;
        /**
         * An int that defaults to 0 when never set, which cannot be told apart from a real index
         * of 0.
         */
        public int startIndex;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }
    }
}
