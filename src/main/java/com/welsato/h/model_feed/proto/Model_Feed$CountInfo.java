/*
 * Carries two long counters and a separate string form for a feed item; nothing here derives the
 * string from the counts.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$CountInfo implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long readCount;

    @RpcFieldTag(id = 2)
    public long diggCount;

    @RpcFieldTag(id = 3)
    public String counterStr;

}
