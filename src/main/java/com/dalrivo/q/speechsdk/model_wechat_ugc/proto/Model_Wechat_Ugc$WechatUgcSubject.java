/*
 * Holds one subject as a Serializable record whose public fields callers set and read directly.
 * Each field has its own RpcFieldTag id from 1 to 7, and the ids do not follow declaration order.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Wechat_Ugc$WechatUgcSubject implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 5)
    public Model_Common$Image coverImage;
    @RpcFieldTag(id = 4)
    public String desc;
    @RpcFieldTag(id = 7)
    public boolean isHot;
    @RpcFieldTag(id = 6)
    public boolean isNew;
    @RpcFieldTag(id = 3)
    public int order;
    @RpcFieldTag(id = 1)
    public long subjectId;
    @RpcFieldTag(id = 2)
    public String subjectName;
}
