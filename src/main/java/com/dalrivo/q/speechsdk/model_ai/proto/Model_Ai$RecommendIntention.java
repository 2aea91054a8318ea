/*
 * Describes one entry of Payload.guideList (tag 9). It has intention and description strings, an
 * optional descriptionCustom with richer content, queryStr and nlg strings, two boolean flags and
 * an int userPortrait.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$RecommendIntention implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Like directAction, this boolean reads as false when no value is set.
     */
    @RpcFieldTag(id = 7)
    public boolean autoSpeak;

    @RpcFieldTag(id = 2)
    public String description;

    @RpcFieldTag(id = 5)
    public Model_Ai$RecommendContents descriptionCustom;

    @RpcFieldTag(id = 6)
    public boolean directAction;

    @RpcFieldTag(id = 1)
    public String intention;

    @RpcFieldTag(id = 4)
    public String nlg;

    @RpcFieldTag(id = 3)
    public String queryStr;

    @RpcFieldTag(id = 8)
    public int userPortrait;

}
