/*
 * English reading practice summary: a title, counts of words and sentences read, best and average
 * scores (overall, by word and by sentence), and the best word, best sentence and best combined
 * item, each paired with an audio clip.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Audio;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EnglishLearnReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public int readWordNum;

    @RpcFieldTag(id = 3)
    public int readSentenceNum;

    /**
     * Scores are plain longs and counts are plain ints, with no range check or cross-check between
     * best and average values in this class.
     */
    @RpcFieldTag(id = 4)
    public long bestScore;

    @RpcFieldTag(id = 5)
    public long bestWordScore;

    @RpcFieldTag(id = 6)
    public long bestSentenceScore;

    @RpcFieldTag(id = 7)
    public long avgScore;

    @RpcFieldTag(id = 8)
    public long avgWordScore;

    @RpcFieldTag(id = 9)
    public long avgSentenceScore;

    @RpcFieldTag(id = 10)
    public String bestWord;

    @RpcFieldTag(id = 11)
    public Model_Common$Audio bestWordAudio;

    @RpcFieldTag(id = 12)
    public String bestSentence;

    @RpcFieldTag(id = 13)
    public Model_Common$Audio bestSentenceAudio;

    /**
     * bestWordOrSentence and its audio make a third text and audio pair next to the separate word
     * pair and sentence pair.
     */
    @RpcFieldTag(id = 14)
    public String bestWordOrSentence;

    @RpcFieldTag(id = 15)
    public Model_Common$Audio bestWordOrSentenceAudio;

}
