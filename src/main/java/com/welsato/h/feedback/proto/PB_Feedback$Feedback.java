/*
 * Feedback record whose fields are tagged only with RPC field ids 1 to 13. None of them has a
 * SerializedName, and there is no base request or response field.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Feedback$Feedback implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 12)
    public int appId;
    @RpcFieldTag(id = 11)
    public String extra;
    @RpcFieldTag(id = 10)
    public String feedbackComment;
    @RpcFieldTag(id = 3)
    public long itemId;
    @RpcFieldTag(id = 4)
    public long itemId2;
    @RpcFieldTag(id = 5)
    public long itemId3;
    @RpcFieldTag(id = 6)
    public long itemId4;
    @RpcFieldTag(id = 7)
    public String itemStrId;
    @RpcFieldTag(id = 8)
    public String itemStrId2;
    @RpcFieldTag(id = 2)
    public int itemType;
    /**
     * options is a list of ints, and the REPEATED label marks it as a repeated RPC field, so it
     * can carry several codes at once.
     */
    @RpcFieldTag(id = 9, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> options;
    @RpcFieldTag(id = 1)
    public long userId;
    @RpcFieldTag(id = 13)
    public String version;
}
