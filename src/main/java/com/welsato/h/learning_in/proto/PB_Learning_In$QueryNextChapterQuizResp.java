/*
 * Returns a repeated list of practice books with a hasMore flag and the base response. The element
 * type is the one ChapterQuizModule holds, so entries move between the two lists without
 * conversion.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$QueryNextChapterQuizResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Practice$PracticeBook> practiceBooks;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
