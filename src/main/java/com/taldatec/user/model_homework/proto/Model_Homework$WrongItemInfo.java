/*
 * Flattened view of a wrong item for RPC and Java serialization. It holds ids, type and source
 * codes, image, content and answer text, an owning user id, timestamps and size, and it embeds the
 * full item message from the item model package.
 */
package com.taldatec.user.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.model_item.proto.Model_Item$Item;

import java.io.Serializable;

@RpcKeep
public final class Model_Homework$WrongItemInfo implements Serializable {

    /**
     * Kept at zero, so field changes never cause a serialVersionUID mismatch during Java
     * deserialization.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long wrongItemId;
    @RpcFieldTag(id = 2)
    public int wrongItemType;
    @RpcFieldTag(id = 3)
    public int from;
    @RpcFieldTag(id = 4)
    public long matrixItemId;
    @RpcFieldTag(id = 5)
    public String img;
    @RpcFieldTag(id = 6)
    public int subject;
    @RpcFieldTag(id = 7)
    public int itemType;
    @RpcFieldTag(id = 8)
    public String content;
    @RpcFieldTag(id = 9)
    public String answer;
    @RpcFieldTag(id = 10)
    public long userId;
    @RpcFieldTag(id = 11)
    public long insertTime;
    @RpcFieldTag(id = 12)
    public long updateTime;
    /**
     * Nested message under tag 13; Java leaves it null until assigned.
     */
    @RpcFieldTag(id = 13)
    public Model_Item$Item item;
    @RpcFieldTag(id = 14)
    public double width;
    @RpcFieldTag(id = 15)
    public double height;
}
