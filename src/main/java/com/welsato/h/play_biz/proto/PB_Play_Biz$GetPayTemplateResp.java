/*
 * Response describing a payment template: presale info, a main title and subtitle, remind button
 * and popup texts, the template id and the base response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 * 支付模版获取
 */
@RpcKeep
public final class PB_Play_Biz$GetPayTemplateResp implements Serializable {
    /**
     * Tags run from 1 to 7 in declaration order; six of these fields are strings or objects that
     * start null, while payTemplateId starts at 0 on a new instance.
     */
    public static final long serialVersionUID = 0L;
    /* 预售信息 */
    @RpcFieldTag(id = 1)
    public PB_Play_Biz$PreSaleInfo preSaleInfo;
    /* 模版主标题 */
    @RpcFieldTag(id = 2)
    public String title;
    /* 模版副标题 */
    @RpcFieldTag(id = 3)
    public String subTitle;
    /* 提醒按钮文案 */
    @RpcFieldTag(id = 4)
    public String remindButtonText;
    /* 提醒弹窗标题 */
    @RpcFieldTag(id = 5)
    public String remindPopupTitle;
    /* 提醒弹窗内容 */
    @RpcFieldTag(id = 6)
    public String remindPopupContent;
    /* 支付模板id */
    @RpcFieldTag(id = 7)
    public long payTemplateId;
    /**
     * The base response stays at 255, so body tags 1 to 7 never meet it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
