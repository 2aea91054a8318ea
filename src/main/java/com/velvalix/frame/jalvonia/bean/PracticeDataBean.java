/*
 * Groups practice results for one catalog id as a list of WordsBean entries, each pairing a word
 * and its int id with an int correct value.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;
import java.util.List;

public class PracticeDataBean implements Serializable {
    public String catalog_id;
    public List<WordsBean> words;

    /**
     * Static, so it needs no outer instance; being Serializable as well lets a PracticeDataBean
     * and its words go through Java serialization when the list implementation allows it.
     */
    public static class WordsBean implements Serializable {
        /**
         * correct
         */
        public int correct;
        /**
         * word
         */
        public String word;
        /**
         * word_id
         */
        public int word_id;

        public int getCorrect() {
            return correct;
        }

        public String getWord() {
            return word;
        }

        public int getWord_id() {
            return word_id;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(int word_id) {
            this.word_id = word_id;
        }
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

}
