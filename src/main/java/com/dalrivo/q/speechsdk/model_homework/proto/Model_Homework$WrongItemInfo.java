/*
 * Holds the information for one wrong item: ids, user, subject, types, content, answer, image,
 * timestamps and dimensions. It also embeds a full Model_Item$Item object under tag 13. Each field
 * carries its own tag id from 1 to 15.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_item.proto.Model_Item$Item;

import java.io.Serializable;

@RpcKeep
public final class Model_Homework$WrongItemInfo implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 7)
    public int itemType;
    @RpcFieldTag(id = 6)
    public int subject;
    @RpcFieldTag(id = 8)
    public String content;
    @RpcFieldTag(id = 9)
    public String answer;
    @RpcFieldTag(id = 5)
    public String img;
    @RpcFieldTag(id = 4)
    public long matrixItemId;
    @RpcFieldTag(id = 3)
    public int from;
    /**
     * A nested object rather than a plain value. Its fields are defined by Model_Item$Item, not by
     * this class.
     */
    @RpcFieldTag(id = 13)
    public Model_Item$Item item;
    @RpcFieldTag(id = 2)
    public int wrongItemType;
    @RpcFieldTag(id = 10)
    public long userId;
    @RpcFieldTag(id = 1)
    public long wrongItemId;
    @RpcFieldTag(id = 11)
    public long insertTime;
    @RpcFieldTag(id = 12)
    public long updateTime;
    /**
     * Width and height are doubles, the same as in Model_Homework$WrongItem.
     */
    @RpcFieldTag(id = 14)
    public double width;
    @RpcFieldTag(id = 15)
    public double height;

}
