package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Asks the play service to make a pre-sale (a purchase order) for a click-read book; the bookshelf's
 * SdkViewModel sends it for the purchase QR code.
 */
@RpcKeep
public final class PB_Play_Biz$GeneratePreSaleReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /* The purchase template (the book's QR id), the request's uuid (the status query asks by it)
     * and the device's child; numbering inferred, the envelope at tag 255 as in GetPreSaleStatusReq. */
    @RpcFieldTag(id = 1)
    public String templateId;
    @RpcFieldTag(id = 2)
    public String uuid;
    @RpcFieldTag(id = 3)
    public PB_Play_Biz$DeviceChildAddress deviceChildAddress;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
