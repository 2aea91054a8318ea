/*
 * Request for fetching a single popup; it holds only the shared base request, so no popup is named
 * in it.
 */
package com.welsato.h.popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 拉取单个弹窗的信息
 */
@RpcKeep
final public class PB_Popup$FetchPopupReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Gson reads and writes this field under the "BaseReq" key instead of the Java field name.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
