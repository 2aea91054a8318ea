/*
 * Describes a wrong item as plain public fields: ids, type and status codes, source strings,
 * timestamps, size, subject, a list of detail records and a list of points. Each field carries a
 * numbered RPC tag, and Gson handles it as JSON.
 */
package com.taldatec.user.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Homework$WrongItem implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long wrongItemId;
    @RpcFieldTag(id = 2)
    public int itemType;
    @RpcFieldTag(id = 3)
    public long creatorId;
    @RpcFieldTag(id = 4)
    public int status;
    @RpcFieldTag(id = 5)
    public String itemUrl;
    @RpcFieldTag(id = 6)
    public String itemFrom;
    /**
     * Labelled REPEATED, so the RPC layer encodes this list as a sequence of detail messages under
     * tag 7.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Homework$ItemDetail> itemDetails;
    @RpcFieldTag(id = 8)
    public long insertTime;
    @RpcFieldTag(id = 9)
    public long updateTime;
    @RpcFieldTag(id = 10)
    public double width;
    @RpcFieldTag(id = 11)
    public double height;
    /**
     * Gson uses the JSON key "Points" here instead of the field name, while the RPC tag stays 12.
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("Points")
    public List<Model_Homework$Point> points;
    @RpcFieldTag(id = 13)
    public int subject;
    @RpcFieldTag(id = 14)
    public int pointType;
}
