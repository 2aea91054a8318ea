/*
 * Holds one sentence of a read-after-me evaluation: its source and evaluation text, translations,
 * recording path and time strings, score, per-word results, and the flags and totals used when the
 * item is a combined sentence. Instances pass between Android components as a Parcelable.
 * writeToParcel writes seventeen string, int, long and boolean fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. The three list fields are never written,
 * so a copy rebuilt from a Parcel has durations, scoreResults and words set to null. getIntScore
 * turns the string score into an int.
 */
package com.velvalix.frame.jalvonia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.jalvonia.util.StringUtils;

/**
 * 句子跟读评测
 */
public class EvaluateSentence implements Parcelable {
    public String text;//句子原文 如：Listen!
    public String evaluate_text;//句子评测文本

    /**
     * Raw List with no element type, so callers cast elements themselves. It is not parcelled.
     */
    public List durations;//音频时间段点
    public String str_date;
    public String end_date;
    public String file_path;//文件路径

    /**
     * Kept as a string. getIntScore parses it, and no other member reads it as a number.
     */
    public String score;//本段评测得分
    public String s_id;//网络id
    public int jump_page;//跳转页码
    public String translateAll;//句式翻译 如： 1.你好 2.你是谁
    public String res_id;//本评测的资源id
    public boolean isTotal;//是否是合成句子
    /**
     * An int, unlike score. It is set only through the setter or the Parcel, and is never derived
     * from score here.
     */
    public int totalScore;
    public long totalProgress;
    public boolean totalFinished;//本句合成是否完成
    public boolean hasFinish;//是否评测完成
    public String name;
    public String translate;
    /**
     * Not parcelled, like words and durations, so it is lost when the object crosses a Parcel.
     */
    public List<EvaluateScoreResult> scoreResults;
    public List<TracksData.ScoreResult> words;

    /**
     * Sets only isTotal. Every other field stays at its Java default: null, 0 or false.
     */
    public EvaluateSentence(boolean isTotal) {
        this.isTotal = isTotal;
    }

    public List getDurations() {
        return durations;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEvaluate_text() {
        return evaluate_text;
    }

    public String getFile_path() {
        return file_path;
    }

    /**
     * Returns 0 both for a missing score and for an unparsable one, so a caller cannot tell either
     * case apart from a real score of 0.
     */
    public int getIntScore() {
        try {
            if (!StringUtils.isEmpty(score)) {
                // intValue truncates toward zero, so "87.9" gives 87 and "-0.5" gives 0. Values
                // beyond the int range saturate, so "1e20" gives Integer.MAX_VALUE.
                return new Double(Double.parseDouble(score)).intValue();
            }
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            return 0;
        }
        return 0;
    }

    public int getJump_page() {
        return jump_page;
    }

    public String getName() {
        return name;
    }

    public String getRes_id() {
        return res_id;
    }

    public String getS_id() {
        return s_id;
    }

    public String getScore() {
        return score;
    }

    public List<EvaluateScoreResult> getScoreResults() {
        return scoreResults;
    }

    public String getStr_date() {
        return str_date;
    }

    public String getText() {
        return text;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getTranslate() {
        return translate;
    }

    public String getTranslateAll() {
        return translateAll;
    }

    public List<TracksData.ScoreResult> getWords() {
        return words;
    }

    public boolean isHasFinish() {
        return hasFinish;
    }

    public boolean isTotal() {
        return isTotal;
    }

    public boolean isTotalFinished() {
        return totalFinished;
    }

    public void setDurations(List durations) {
        this.durations = durations;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEvaluate_text(String evaluate_text) {
        this.evaluate_text = evaluate_text;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }

    public void setJump_page(int jump_page) {
        this.jump_page = jump_page;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreResults(List<EvaluateScoreResult> scoreResults) {
        this.scoreResults = scoreResults;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Setter for the isTotal field; its name drops the "is" prefix.
     */
    public void setTotal(boolean isTotal) {
        this.isTotal = isTotal;
    }

    public void setTotalFinished(boolean totalFinished) {
        this.totalFinished = totalFinished;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setTranslateAll(String translateAll) {
        this.translateAll = translateAll;
    }

    public void setWords(List<TracksData.ScoreResult> words) {
        this.words = words;
    }

    /**
     * No-arg constructor, which leaves isTotal false.
     */
    public EvaluateSentence() {

    }

    /**
     * Reads must follow writeToParcel field by field. Adding a field to one method without the
     * other shifts every later read.
     */
    public EvaluateSentence(Parcel in) {
        str_date = in.readString();
        end_date = in.readString();
        file_path = in.readString();
        score = in.readString();
        s_id = in.readString();
        jump_page = in.readInt();
        text = in.readString();
        translateAll = in.readString();
        res_id = in.readString();
        translate = in.readString();
        name = in.readString();
        // Each boolean is stored as one byte, and any non-zero byte reads as true.
        isTotal = in.readByte() != 0;
        totalFinished = in.readByte() != 0;
        hasFinish = in.readByte() != 0;
        totalScore = in.readInt();
        totalProgress = in.readLong();
        evaluate_text = in.readString();
    }

    /**
     * Used by the Parcel machinery to rebuild instances. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<EvaluateSentence> CREATOR = new Creator<EvaluateSentence>() {
        @Override
        public EvaluateSentence createFromParcel(Parcel in) {
            return new EvaluateSentence(in);
        }

        @Override
        public EvaluateSentence[] newArray(int size) {
            return new EvaluateSentence[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly. Lists are skipped.
        dest.writeString(str_date);
        dest.writeString(end_date);
        dest.writeString(file_path);
        dest.writeString(score);
        dest.writeString(s_id);
        dest.writeInt(jump_page);
        dest.writeString(text);
        dest.writeString(translateAll);
        dest.writeString(res_id);
        dest.writeString(translate);
        dest.writeString(name);
        // Booleans go out as bytes 1 or 0, matching the byte reads in the constructor.
        dest.writeByte((byte) (isTotal ? 1 : 0));
        dest.writeByte((byte) (totalFinished ? 1 : 0));
        dest.writeByte((byte) (hasFinish ? 1 : 0));
        dest.writeInt(totalScore);
        dest.writeLong(totalProgress);
        dest.writeString(evaluate_text);
    }
}
