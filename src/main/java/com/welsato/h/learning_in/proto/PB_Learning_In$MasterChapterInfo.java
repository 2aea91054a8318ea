/*
 * Describes one chapter: long id, title, int order, grade and subject. It nests a repeated list of
 * knowledge video cards and an int totalCardCount.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$MasterChapterInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long chapterId;
    @RpcFieldTag(id = 2)
    public String chapterTitle;
    @RpcFieldTag(id = 3)
    public int chapterOrder;
    @RpcFieldTag(id = 4)
    public int grade;
    @RpcFieldTag(id = 5)
    public int subject;
    @RpcFieldTag(
            id = 6,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$KnowledgeVideoCard> cards;
    /**
     * Separate from cards.size(), e.g. a chapter can carry 3 cards while totalCardCount reports
     * 12.
     */
    @RpcFieldTag(id = 7)
    public int totalCardCount;
}
