/*
 * Ties a word id and an item id to a Model_Item$StructQuestion, plus a flag saying whether that
 * question needs an answer. Tags 1, 4, 6 and 7 are the only ids in this class.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_item.proto.Model_Item$StructQuestion;

import java.io.Serializable;

@RpcKeep
public final class Model_DictPractice$UserDictPracticeWordItem implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 7)
    public long itemId;
    @RpcFieldTag(id = 1)
    public long wordId;
    @RpcFieldTag(id = 6)
    public boolean needQuestionAnswer;
    @RpcFieldTag(id = 4)
    public Model_Item$StructQuestion question;
}
