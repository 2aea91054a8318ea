/*
 * Describes one node of a classification tree. childClassList nests further nodes of this same
 * type, and subjects lists the WechatUgcSubject records filed under the node.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Wechat_Ugc$WechatUgcSubjectClassification implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Like subjects, this list stays null unless it is set, so code walking the tree must check
     * both lists before iterating.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Wechat_Ugc$WechatUgcSubjectClassification> childClassList;
    @RpcFieldTag(id = 1)
    public long classId;
    @RpcFieldTag(id = 4)
    public int level;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public int order;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Wechat_Ugc$WechatUgcSubject> subjects;
}
