/*
 * Content of a group feed cell, holding text, a repeated image list, author, counts, relation and
 * two boolean flags.
 */
package com.welsato.h.model_feed.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Feed$GroupCell implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long groupId;

    /**
     * Gson reads and writes this field under the capitalized key Title, as it does hot under Hot;
     * the other fields carry no explicit JSON name.
     */
    @SerializedName("Title")
    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String text;

    /**
     * Marked REPEATED for the RPC layer; as a Java field it stays null until something assigns a
     * list.
     */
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

    @SerializedName("Hot")
    @RpcFieldTag(id = 9)
    public boolean hot;

    @RpcFieldTag(id = 10)
    public boolean noArticle;

}
