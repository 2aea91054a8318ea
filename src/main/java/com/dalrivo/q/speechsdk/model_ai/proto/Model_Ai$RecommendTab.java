/*
 * Pairs a tab text with a directAction flag. RecommendContents.relativeTabs holds these, while its
 * recommendTabs carries bare strings.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai$RecommendTab implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public boolean directAction;

    @RpcFieldTag(id = 1)
    public String text;

}
