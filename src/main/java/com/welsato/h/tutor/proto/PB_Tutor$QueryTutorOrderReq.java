/*
 * Request message for a filtered, paged order query: tags 1 to 7 hold a user type, a repeated list
 * of order ids, a start and end time, a status, and an offset and count, followed by the base
 * request at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$QueryTutorOrderReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Every int and long filter here defaults to 0, so a zero value cannot be told apart from an
     * omitted filter on the Java side.
     */
    @RpcFieldTag(id = 1)
    public int userType;

    /**
     * REPEATED list of boxed Long ids, null until assigned.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> orderIds;

    @RpcFieldTag(id = 3)
    public long startTime;

    @RpcFieldTag(id = 4)
    public long endTime;

    @RpcFieldTag(id = 5)
    public int orderStatus;

    @RpcFieldTag(id = 6)
    public int offset;

    @RpcFieldTag(id = 7)
    public int count;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
