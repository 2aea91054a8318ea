/*
 * Describes one feed entry: ids, a timestamp, several strings and an optional nested
 * Model_Feed$GroupCell.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$FeedCell implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long cellId;

    /**
     * Kept as a raw int. Model_Feed$CellType.findByValue turns it into the enum and gives null for
     * any code other than 0 and 1.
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
