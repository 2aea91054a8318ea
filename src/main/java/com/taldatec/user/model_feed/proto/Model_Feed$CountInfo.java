/*
 * Holds two long counters and the string counterStr, under tag ids 1 to 3. Both article and group
 * cell records embed it.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$CountInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long readCount;

    @RpcFieldTag(id = 2)
    public long diggCount;

    @RpcFieldTag(id = 3)
    public String counterStr;
}
