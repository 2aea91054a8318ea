/*
 * Holds one wrong item: its ids, creator, type, status, source, URL, subject, timestamps and
 * dimensions. It also holds two repeated lists, one of item details and one of points. Each field
 * carries its own tag id from 1 to 14.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Homework$WrongItem implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Marked REPEATED, so this list carries any number of detail entries under the single id 7.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Homework$ItemDetail> itemDetails;
    @RpcFieldTag(id = 6)
    public String itemFrom;
    @RpcFieldTag(id = 2)
    public int itemType;
    @RpcFieldTag(id = 5)
    public String itemUrl;
    @RpcFieldTag(id = 3)
    public long creatorId;
    @RpcFieldTag(id = 4)
    public int status;
    @RpcFieldTag(id = 8)
    public long insertTime;
    @RpcFieldTag(id = 9)
    public long updateTime;
    @RpcFieldTag(id = 1)
    public long wrongItemId;
    @RpcFieldTag(id = 14)
    public int pointType;
    /**
     * Gson uses the JSON key "Points" for this list rather than the field name "points".
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("Points")
    public List<Model_Homework$Point> points;
    @RpcFieldTag(id = 13)
    public int subject;
    /**
     * Width and height are doubles, so they can hold fractional sizes.
     */
    @RpcFieldTag(id = 10)
    public double width;
    @RpcFieldTag(id = 11)
    public double height;

}
