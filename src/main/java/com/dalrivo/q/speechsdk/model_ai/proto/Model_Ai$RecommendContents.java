/*
 * Offers three Model_Ai$RecommendDetail variants: a default plus two under the keys "content3s"
 * and "content5s". It also carries recommendTabs as bare strings and relativeTabs as
 * Model_Ai$RecommendTab entries.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai$RecommendContents implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    @SerializedName("content3s")
    public Model_Ai$RecommendDetail content3S;

    @RpcFieldTag(id = 3)
    @SerializedName("content5s")
    public Model_Ai$RecommendDetail content5S;

    @RpcFieldTag(id = 1)
    public Model_Ai$RecommendDetail contentDefault;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> recommendTabs;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Ai$RecommendTab> relativeTabs;

}
