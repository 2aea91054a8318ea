/*
 * Holds a text, an image and a video string, plus a repeated list of Model_Ai$HighlightWord.
 * RecommendContents uses this type for each of its three content variants.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai$RecommendDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai$HighlightWord> highlightWords;

    @RpcFieldTag(id = 2)
    public String image;

    @RpcFieldTag(id = 1)
    public String text;

    @RpcFieldTag(id = 3)
    public String video;

}
