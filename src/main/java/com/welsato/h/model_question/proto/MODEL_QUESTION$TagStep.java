/*
 * Groups MODEL_QUESTION$StepItem entries and MODEL_QUESTION$Property entries under one tag, named
 * by tagId and tagName.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$TagStep implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public String tagName;

    /**
     * REPEATED list of steps; each step carries its own int id.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$StepItem> items;

    @RpcFieldTag(id = 1)
    public int tagId;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$Property> properties;
}
