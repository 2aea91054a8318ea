/*
 * Gathers a tagged result: lists of MODEL_QUESTION$TagAIAnswer answers, MODEL_QUESTION$ResultItem
 * items and MODEL_QUESTION$Property properties, one marked image, and an int resType.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$TagAIResult implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$TagAIAnswer> answers;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$ResultItem> items;

    /**
     * A single image, not a list, unlike the other image fields in this package.
     */
    @RpcFieldTag(id = 6)
    public Model_Common$Image markedImg;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$Property> properties;

    @RpcFieldTag(id = 2)
    public int resType;
}
