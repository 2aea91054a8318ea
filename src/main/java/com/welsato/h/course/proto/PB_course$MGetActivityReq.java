/*
 * Request that names several activities at once: the shared BaseReq plus one list of long ids.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_course$MGetActivityReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * REPEATED marks this field as a list on the wire, and the elements are boxed Long because a
     * generic list cannot hold primitive long.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> activityIds;
}
