/*
 * Response to a single-popup fetch, pairing the shared base response with the popup's client-side
 * info.
 */
package com.welsato.h.popup.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;

import java.io.Serializable;

@RpcKeep
final public class PB_Popup$FetchPopupResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Has no Gson name override, so JSON uses the key popupInfo; if the payload lacks it, the
     * field stays null.
     */
    @RpcFieldTag(id = 1)
    public Model_Popup$ClientPopupInfo popupInfo;
}
