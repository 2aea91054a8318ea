/*
 * Holds one answer with its text, image and table lists, a detail page URL, a needShowMoreSteps
 * flag and an int showMoreStepsStatue.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$TagAIAnswer implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 6)
    public String detailPageURL;

    /**
     * An int kept beside the boolean at tag 7; Gson uses the field name showMoreStepsStatue
     * exactly as spelled as its JSON key.
     */
    @RpcFieldTag(id = 8)
    public int showMoreStepsStatue;

    @RpcFieldTag(id = 7)
    public boolean needShowMoreSteps;

    @RpcFieldTag(id = 1)
    public String answer;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> images;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> tables;
}
