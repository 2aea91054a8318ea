/*
 * Plain data carrier for one article record exchanged over the RPC layer. Each of its eight public
 * fields is bound to a wire field number by @RpcFieldTag, and the nested Model_Feed types hold the
 * author, share, count and relation details.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Feed$ArticleInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long groupId;

    @RpcFieldTag(id = 2)
    public String content;

    @RpcFieldTag(id = 3)
    public String title;

    @RpcFieldTag(id = 4)
    public long publishTime;

    @RpcFieldTag(id = 5)
    public Model_Feed$MediaAccountInfo author;

    @RpcFieldTag(id = 6)
    public Model_Feed$SharelInfo shareInfo;

    @RpcFieldTag(id = 7)
    public Model_Feed$CountInfo countInfo;

    @RpcFieldTag(id = 8)
    public Model_Feed$RelationInfo relation;
}
