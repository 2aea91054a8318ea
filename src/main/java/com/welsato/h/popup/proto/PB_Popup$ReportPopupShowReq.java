/*
 * Request that reports a shown popup, carrying a report string together with the shared base
 * request.
 */
package com.welsato.h.popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 在弹窗成功展示时上报回来
 */
@RpcKeep
final public class PB_Popup$ReportPopupShowReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Sent as tag 1 under the JSON key reportInfo, because no Gson name is given.
     */
    @RpcFieldTag(id = 1)
    public String reportInfo;

}
