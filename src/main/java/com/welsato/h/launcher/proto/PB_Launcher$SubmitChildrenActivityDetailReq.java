/*
 * Request message listing finished task ids, a period and an all-finished flag, together with the
 * shared base request.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$SubmitChildrenActivityDetailReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Tag ids, not declaration order, number the fields: this one comes first in source yet keeps
     * id 255.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Repeated field of boxed Long values; the list stays null until set.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public java.util.List < java.lang.Long > finishedTaskIds;

    @RpcFieldTag(id = 2)
    public int period;

    @RpcFieldTag(id = 3)
    public boolean isAllFinished;
}
