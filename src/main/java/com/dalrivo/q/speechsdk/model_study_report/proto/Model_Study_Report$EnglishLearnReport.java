/*
 * English pronunciation summary. Counts of words and sentences read are ints, while scores are
 * longs, split into best and average across overall, word and sentence. The best word, the best
 * sentence and the best word-or-sentence are each stored as text next to a matching
 * Model_Common$Audio field at the following id.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Audio;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$EnglishLearnReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public int readWordNum;

    @RpcFieldTag(id = 3)
    public int readSentenceNum;

    /**
     * Scores are stored as given, and no range or scale is enforced here.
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

    /**
     * Text and audio come as pairs at ids 10/11, 12/13 and 14/15, and each member of a pair can be
     * null on its own.
     */
    @RpcFieldTag(id = 10)
    public String bestWord;

    @RpcFieldTag(id = 11)
    public Model_Common$Audio bestWordAudio;

    @RpcFieldTag(id = 12)
    public String bestSentence;

    @RpcFieldTag(id = 13)
    public Model_Common$Audio bestSentenceAudio;

    @RpcFieldTag(id = 14)
    public String bestWordOrSentence;

    @RpcFieldTag(id = 15)
    public Model_Common$Audio bestWordOrSentenceAudio;

    public static final long serialVersionUID = 0L;
}
