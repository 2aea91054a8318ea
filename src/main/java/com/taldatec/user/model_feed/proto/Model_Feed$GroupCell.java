/*
 * Content of a group cell: title and text, a repeated image list, author, publish time, counters,
 * relation data and two booleans. Each is tied to a numbered RPC field.
 */
package com.taldatec.user.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Feed$GroupCell implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long groupId;

    /**
     * Gson uses the JSON key "Title" here and "Hot" for hot below, while the unannotated fields
     * keep their Java names.
     */
    @RpcFieldTag(id = 2)
    @SerializedName(value = "Title")
    public String title;

    @RpcFieldTag(id = 3)
    public String text;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Feed$ImageUrl> imageList;

    @RpcFieldTag(id = 5)
    public Model_Feed$MediaAccountInfo author;

    @RpcFieldTag(id = 6)
    public long publishTime;

    @RpcFieldTag(id = 7)
    public Model_Feed$CountInfo count;

    @RpcFieldTag(id = 8)
    public Model_Feed$RelationInfo relation;

    @RpcFieldTag(id = 9)
    @SerializedName(value = "Hot")
    public boolean hot;

    @RpcFieldTag(id = 10)
    public boolean noArticle;
}
