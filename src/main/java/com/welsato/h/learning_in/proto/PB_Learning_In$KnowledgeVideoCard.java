/*
 * Describes one knowledge video card: a long id and chapterId, int grade and subject, a chapter
 * title and a nested VideoInfo. Several master class and chapter knowledge responses list it.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$KnowledgeVideoCard implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    public int grade;
    @RpcFieldTag(id = 3)
    public int subject;
    @RpcFieldTag(id = 4)
    public long chapterId;
    @RpcFieldTag(id = 5)
    public PB_Learning_In$VideoInfo video;
    @RpcFieldTag(id = 6)
    public String chapterTitle;
}
