/*
 * Describes how a status is shown: the display and info text, the text and background colours as
 * strings, an int statusType, an isUpdated flag, and example images with an example tag.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class MODEL_QUESTION$StatusFormat implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 8)
    public String exampleTag;

    /**
     * A REPEATED list of shared Model_Common$Image values from the common model package.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> exampleImages;

    @RpcFieldTag(id = 3)
    public String backgroundColor;

    /**
     * Stored as a raw int; converting it to an enum is up to the caller.
     */
    @RpcFieldTag(id = 5)
    public int statusType;

    @RpcFieldTag(id = 4)
    public boolean isUpdated;

    @RpcFieldTag(id = 2)
    public String textColor;

    @RpcFieldTag(id = 1)
    public String text;

    @RpcFieldTag(id = 6)
    public String infoText;
}
