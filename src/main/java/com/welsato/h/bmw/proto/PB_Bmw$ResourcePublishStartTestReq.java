/*
 * Request body that starts a test run for a resource publish, naming a whitelist by id, name and
 * integer type, with a repeated id list, an expiry string and a time zone.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ResourcePublishStartTestReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public String ticketId;
    @RpcFieldTag(
            id = 2
    )
    public String whitelistId;
    @RpcFieldTag(
            id = 3
    )
    public String name;
    /**
     * Primitive int, so it reads 0 when unset; the same holds for timeZone below.
     */
    @RpcFieldTag(
            id = 4
    )
    public int whitelistType;
    @RpcFieldTag(
            id = 5 ,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> idList;
    /**
     * Kept as a plain String; nothing in this class parses or checks its format.
     */
    @RpcFieldTag(
            id = 6
    )
    public String expireTime;
    /**
     * Tags used here are 1 to 6, 9 and 255, so a new field must take an id outside that set.
     */
    @RpcFieldTag(
            id = 9
    )
    public int timeZone;
}
