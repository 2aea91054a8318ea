/*
 * One feed entry: the cell's id, kind, times and links, with a GroupCell nested as its content.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$FeedCell implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long cellId;

    /**
     * Kept as a raw int; Model_Feed$CellType.findByValue turns 0 or 1 into a constant and anything
     * else into null.
     */
    @RpcFieldTag(id = 2)
    public int cellType;

    @RpcFieldTag(id = 3)
    public long behotTime;

    @RpcFieldTag(id = 4)
    public String logPb;

    @RpcFieldTag(id = 5)
    public Model_Feed$GroupCell groupCell;

    @RpcFieldTag(id = 6)
    public String scheme;

    @RpcFieldTag(id = 7)
    public String recommendType;

}
