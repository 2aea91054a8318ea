/*
 * Holds one tag as a Serializable record of public fields. It gathers a cover image, participation
 * info, extra data, an item relation and a rank from sibling model classes. The RpcFieldTag ids
 * run from 1 to 13, and none is repeated.
 */
package com.dalrivo.q.speechsdk.model_wechat_ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Wechat_Ugc$WechatUgcTag implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * When data leaves a field unset, object fields here stay null and the boolean flags stay
     * false.
     */
    @RpcFieldTag(id = 7)
    public Model_Common$Image coverImage;
    @RpcFieldTag(id = 6)
    public String creatorInfo;
    @RpcFieldTag(id = 5)
    public String desc;
    @RpcFieldTag(id = 11)
    public Model_Wechat_Ugc$TagExtra extra;
    @RpcFieldTag(id = 12)
    public Model_Wechat_Ugc$ItemTagRelation itemTagRelation;
    @RpcFieldTag(id = 3)
    public int order;
    @RpcFieldTag(id = 4)
    public Model_Wechat_Ugc$TagParticipateInfo participateInfo;
    @RpcFieldTag(id = 9)
    public boolean selectable;
    @RpcFieldTag(id = 13)
    public boolean showStar;
    @RpcFieldTag(id = 1)
    public long tagId;
    @RpcFieldTag(id = 2)
    public String tagName;
    @RpcFieldTag(id = 10)
    public Model_Wechat_Ugc$TagRank tagRank;
    @RpcFieldTag(id = 8)
    public boolean visible;
}
