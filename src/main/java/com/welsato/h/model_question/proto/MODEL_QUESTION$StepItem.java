/*
 * Describes one step as an int id, a name, a list of input strings, an output string, image and
 * table lists of Model_Common$Image, and a nested MODEL_QUESTION$FlowStep.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$StepItem implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int id;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> images;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<String> input;

    @RpcFieldTag(id = 2)
    public String name;

    @RpcFieldTag(id = 4)
    public String output;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> tables;

    /**
     * Uses tag id 128, far past the others; this gap is allowed because only the id number
     * identifies the field on the wire.
     */
    @RpcFieldTag(id = 128)
    public MODEL_QUESTION$FlowStep step;
}
