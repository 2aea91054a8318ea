/*
 * A point attached to an item, with two long ids, a minor code, a name and a class code.
 * Model_Item$Item keeps a list of them.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemPoint implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long pointId;

    @RpcFieldTag(id = 2)
    public int minor;

    @RpcFieldTag(id = 3)
    public String name;

    @RpcFieldTag(id = 4)
    public long treeId;

    /**
     * Because class is a Java keyword, the field is named class_ and Gson maps it to the JSON key
     * "class".
     */
    @RpcFieldTag(id = 5)
    @SerializedName("class")
    public int class_;
}
