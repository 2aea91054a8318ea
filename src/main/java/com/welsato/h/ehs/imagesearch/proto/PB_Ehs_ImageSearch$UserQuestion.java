/*
 * Holds one question record in public fields that an RPC layer fills and reads by the numeric ids
 * in their annotations, with the question's answers carried as a nested list.
 */
package com.welsato.h.ehs.imagesearch.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_ImageSearch$UserQuestion implements Serializable {
    /**
     * The REPEATED label makes this a list field; ids, not declaration order, fix each field's
     * place in the message.
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_ImageSearch$UserAnswer> answers;
    @RpcFieldTag(id = 9)
    public boolean belongMe;
    @RpcFieldTag(id = 10)
    public boolean canAnswer;
    @RpcFieldTag(id = 11)
    public boolean canShare;
    @RpcFieldTag(id = 5)
    public long createTime;
    @RpcFieldTag(id = 7)
    public boolean hasApprovedAnswer;
    @RpcFieldTag(id = 15)
    public boolean hasApprovedAnswerSelf;
    @RpcFieldTag(id = 2)
    public String image;
    @RpcFieldTag(id = 3)
    public int imageStatus;
    @RpcFieldTag(id = 12)
    public int passedRate;
    @RpcFieldTag(id = 8)
    public int questionAnswerCnt;
    @RpcFieldTag(id = 1)
    public long questionId;
    @RpcFieldTag(id = 13)
    public int questionStatus;
    @RpcFieldTag(id = 14)
    public long searchId;
    @RpcFieldTag(id = 4)
    public long userId;
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class's shape.
     */
    public static final long serialVersionUID = 0L;
}
