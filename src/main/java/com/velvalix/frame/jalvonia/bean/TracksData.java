/*
 * Describes one sentence: its chapter, text, file path, page to jump to, start and end values,
 * overall score and a per-word ScoreResult list. Identity rests on s_id alone, compared without
 * regard to case. Instances whose ids differ only in case therefore match each other in hash-based
 * collections.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;
import java.util.List;

public class TracksData implements Serializable {
    public String chapter_id;
    public String chapter_name;
    /**
     * A raw List, so the element type is unchecked and callers must cast what they read.
     */
    public List durations;
    public double end_date;
    public String evaluateText;
    public String file_path;
    public String g_id;
    public int jump_page;
    public String name;
    public String s_id;
    public List<ScoreResult> words;
    public double score;

    /**
     * A per-word result: a type string, the word and its double score.
     */
    public static class ScoreResult implements Serializable {

        public String type;
        public String word;
        public double score;

        public double getScore() {
            return score;
        }

        public String getType() {
            return type;
        }

        public String getWord() {
            return word;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    public double str_date;
    public String text;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public List getDurations() {
        return durations;
    }

    public double getEnd_date() {
        return end_date;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getG_id() {
        return g_id;
    }

    public int getJump_page() {
        return jump_page;
    }

    public String getName() {
        return name;
    }

    public String getS_id() {
        return s_id;
    }

    public double getScore() {
        return score;
    }

    public List<ScoreResult> getWords() {
        return words;
    }

    public double getStr_date() {
        return str_date;
    }

    public String getText() {
        return text;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setDurations(List durations) {
        this.durations = durations;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setJump_page(int jump_page) {
        this.jump_page = jump_page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    /**
     * Takes an int while the field is a double, so the value is widened when stored, and getScore
     * still returns a double.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setStr_date(double str_date) {
        this.str_date = str_date;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWords(List<ScoreResult> wordsDatas) {
        this.words = wordsDatas;
    }

    @Override
    public boolean equals(Object o) {
        // Only exact TracksData instances compare, not subclasses, and the result is false
        // whenever either s_id is null.
        if (o != null && o.getClass() == TracksData.class) {
            TracksData tracksData = (TracksData) o;
            if (tracksData.getS_id() != null && s_id != null) {
                return s_id.equalsIgnoreCase(tracksData.getS_id());
            }
        }
        return false;
    }

    /**
     * Consistent with equals: based on s_id ignoring case, 0 when s_id is null.
     */
    @Override
    public int hashCode() {
        // A null id hashes to 0.
        if (s_id == null) {
            return 0;
        }
        int h = 0;
        // Walks the id by code point and folds each one through upper case and then lower case
        // before applying the usual 31 multiplier. Example: "Ab" and "aB" both give 31 * 97 + 98 =
        // 3105.
        for (int i = 0; i < s_id.length(); ) {
            int cp = s_id.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }
}
