/*
 * Request holder with an int code, an int type and six strings beside the shared base request, as
 * public fields carrying @RpcFieldTag ids and, for some, Gson JSON names.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$BaseErrorMockByFieldReq implements Serializable {
    /**
     * Tag 255 with the Gson name "BaseReq" recurs in every request class here that carries the
     * shared base request.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 8)
    @SerializedName("cancel_button")
    public String cancelButton;
    @RpcFieldTag(id = 1)
    public int code;
    @RpcFieldTag(id = 7)
    @SerializedName("confirm_button")
    public String confirmButton;
    @RpcFieldTag(id = 4)
    @SerializedName("e_message")
    public String eMessage;
    @RpcFieldTag(id = 5)
    public String nlp;
    @RpcFieldTag(id = 6)
    public String schema;
    @RpcFieldTag(id = 3)
    public String title;
    @RpcFieldTag(id = 2)
    public int type;

    /**
     * Fixed at 0, so Java serialization sees no version change when fields are edited.
     */
    public static final long serialVersionUID = 0;
}
