/*
 * Paging cursor shared by the group and list requests, holding an offset, a pageCount, a lastTime
 * value and a lastGroupType.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$PagingInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long offset;

    @RpcFieldTag(id = 2)
    public long pageCount;

    @RpcFieldTag(id = 3)
    public long lastTime;

    @RpcFieldTag(id = 4)
    public int lastGroupType;
}
