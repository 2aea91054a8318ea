/*
 * Holds one feed entry: an int moduleType plus four nested module fields of different types. Any
 * nested module that is not set stays null, so readers check it before use.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$ContentModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int moduleType;
    @RpcFieldTag(id = 2)
    public PB_Learning_In$BannerModule banner;
    @RpcFieldTag(id = 3)
    public PB_Learning_In$ChapterQuizModule chapterQuiz;
    @RpcFieldTag(id = 4)
    public PB_Learning_In$ChapterVideoModule chapterVideo;
    @RpcFieldTag(id = 5)
    public PB_Learning_In$DailyQuizModule dailyQuiz;
}
