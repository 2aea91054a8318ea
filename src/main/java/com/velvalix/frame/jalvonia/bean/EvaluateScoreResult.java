package com.velvalix.frame.jalvonia.bean;

/**
 * One scored word of an evaluated sentence: where it starts in the sentence text, the word itself
 * and its score. EvaluateCardView colours a word scoring below 2.5; DbSaveScore.LowWord keeps only
 * startIndex and word, so restored words carry a score of 0.
 */
public class EvaluateScoreResult {

    public int startIndex;
    public String word;
    public double score;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
