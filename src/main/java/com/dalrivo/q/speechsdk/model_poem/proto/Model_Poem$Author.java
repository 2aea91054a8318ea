/*
 * A plain serializable author record for poems, filled through its tagged public fields.
 */
package com.dalrivo.q.speechsdk.model_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Poem$Author implements Serializable {

    @RpcFieldTag(id = 7)
    public String avatar;

    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 6)
    public String biography;

    @RpcFieldTag(id = 2)
    public String name;

    /**
     * Gson uses the capitalized JSON key "Hao" for this field, while the other fields carry no
     * such override.
     */
    @RpcFieldTag(id = 4)
    @SerializedName("Hao")
    public String hao;

    @RpcFieldTag(id = 3)
    public String zi;

    @RpcFieldTag(id = 5)
    public String dynasty;

    public static final long serialVersionUID = 0L;
}
