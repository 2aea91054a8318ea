/*
 * Wraps a single repeated list of practice books, a type from the practice model package. An unset
 * list stays null rather than empty.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$ChapterQuizModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Practice$PracticeBook> practiceBooks;
}
