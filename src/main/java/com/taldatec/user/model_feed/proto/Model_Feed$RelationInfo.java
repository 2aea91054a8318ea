/*
 * Holds one boolean, isLike, under tag id 1. Both Model_Feed$ArticleInfo and Model_Feed$GroupCell
 * reference it.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$RelationInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public boolean isLike;
}
