/*
 * Result event for an evaluation of a word or article, keyed by wordId and an int type, with the
 * constants state_result (1), state_error (2) and state_volume (3) declared alongside. The
 * constructor sets only type and wordId. The error code and text, the EvaluateScoreResult list,
 * volume and word score keep their defaults (0 or null) until their setters run, so a receiver
 * should read only the fields that go with the type.
 */
package com.velvalix.frame.jalvonia.event;

import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;

import java.util.List;

// 独立评测 结果

public class EvaluateTestEvent {
    public static final int state_result = 1;
    public static final int state_error = 2;
    public static final int state_volume = 3;

    public String getErrotStr() {
        return errotStr;
    }

    public void setErrotStr(String errotStr) {
        this.errotStr = errotStr;
    }

    public String errotStr;

    public int getErrodCode() {
        return errodCode;
    }

    public void setErrodCode(int errodCode) {
        this.errodCode = errodCode;
    }

    public int errodCode;

    public EvaluateTestEvent(int type, String wordId) {
        this.type = type;
        this.wordId = wordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 类型
     */
    public int type;

    /**
     * 解析结果
     */
    public List<EvaluateScoreResult> scoreResults;

    /**
     * Returns null until setScoreResults is called.
     */
    public List<EvaluateScoreResult> getScoreResults() {
        return scoreResults;
    }

    public void setScoreResults(List<EvaluateScoreResult> scoreResults) {
        this.scoreResults = scoreResults;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    /**
     * 对应的单词id或文章id
     */
    public String wordId;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * 音量
     */
    public int volume;

    /**
     * Zero both when unset and when the score really was 0; the event does not tell these apart.
     */
    public int getWordScore() {
        return wordScore;
    }

    public void setWordScore(int wordScore) {
        this.wordScore = wordScore;
    }

    /**
     * 单词评分
     */
    public int wordScore;
}
