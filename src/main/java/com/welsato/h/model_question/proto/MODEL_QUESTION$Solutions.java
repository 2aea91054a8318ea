/*
 * Groups solution IDs into four separate lists, one per kind named by the field. Each list is a
 * REPEATED wire field and has a capitalized Gson key.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$Solutions implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Tag ids 1 to 4 follow the order AI, question search, post search, crowd, which differs from
     * the order of declaration; only the id fixes the wire slot.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("PostSearchSolutions")
    public List<Long> postSearchSolutions;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("CrowdSolutions")
    public List<Long> crowdSolutions;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("QuestionSearchSolutions")
    public List<Long> questionSearchSolutions;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("AiSolutions")
    public List<Long> aiSolutions;
}
