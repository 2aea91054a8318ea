/*
 * Groups chapter videos under one int subject and grade, with a title, a string subjectStr, an int
 * totalVideoCount and the repeated chapterVideos list.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$SubjectChapterVideo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public int grade;
    @RpcFieldTag(id = 3)
    public String title;
    /**
     * A separate int from chapterVideos.size(), e.g. a group may carry 4 videos while reporting
     * 30.
     */
    @RpcFieldTag(id = 4)
    public int totalVideoCount;
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$ChapterVideo> chapterVideos;
    @RpcFieldTag(id = 6)
    public String subjectStr;
}
