/*
 * Describes a PDF group by a long id, a name, a description and an int type.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_In_Web$AggregationPDFInfo implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long groupId;

    /**
     * Gson uses the capitalized keys GroupName, GroupDescription and GroupType for these three
     * fields, while groupId has no explicit JSON name.
     */
    @SerializedName("GroupName")
    @RpcFieldTag(id = 2)
    public String groupName;

    @SerializedName("GroupDescription")
    @RpcFieldTag(id = 3)
    public String groupDescription;

    @SerializedName("GroupType")
    @RpcFieldTag(id = 4)
    public int groupType;

}
