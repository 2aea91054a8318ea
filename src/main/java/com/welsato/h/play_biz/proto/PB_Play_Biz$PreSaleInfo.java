package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A pre-sale (purchase order) of the play service.
 */
@RpcKeep
public final class PB_Play_Biz$PreSaleInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    /* The payment page's address, shown as the purchase QR code; numbering inferred. */
    @RpcFieldTag(id = 1)
    public String url;
}
