/*
 * Carries the chapter, grade, subject, board and bookmark data that ChapterVideo also has, but
 * nests the video's own fields in a VideoInfo and numbers its tags differently.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$ChapterVideoInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    /**
     * Defaults to null in a new object. The lastWatchAt here and the one inside video are separate
     * fields.
     */
    @RpcFieldTag(id = 2)
    public PB_Learning_In$VideoInfo video;
    @RpcFieldTag(id = 3)
    public int lastWatchAt;
    @RpcFieldTag(id = 4)
    public String chapterTitle;
    @RpcFieldTag(id = 5)
    public long chapterId;
    @RpcFieldTag(id = 6)
    public boolean hasBeenBookmarked;
    @RpcFieldTag(id = 7)
    public int subject;
    @RpcFieldTag(id = 8)
    public int grade;
    @RpcFieldTag(id = 9)
    public int board;
}
