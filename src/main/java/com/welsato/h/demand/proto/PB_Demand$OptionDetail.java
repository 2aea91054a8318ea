package com.welsato.h.demand.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One option of a picker (a publisher, for one): the fields the book bridge's pick callback reads.
 * Its callers show no tags, so the fields are numbered in declaration order.
 */
@RpcKeep
public final class PB_Demand$OptionDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public String key;
    @RpcFieldTag(
            id = 2
    )
    public String desc;
    @RpcFieldTag(
            id = 3
    )
    public boolean disable;
    @RpcFieldTag(
            id = 4
    )
    public int enumNum;
}
