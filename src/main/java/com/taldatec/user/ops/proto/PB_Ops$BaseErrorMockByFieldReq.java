/*
 * Request object whose public fields the caller fills in before sending it through the RPC layer.
 * Each field's RpcFieldTag id fixes its wire slot, and a SerializedName, where one is present,
 * sets its JSON key.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$BaseErrorMockByFieldReq implements Serializable {
    /**
     * With a fixed serialVersionUID, Java serialization does not reject older streams after the
     * fields change.
     */
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 8)
    @SerializedName("cancel_button")
    public String cancelButton;
    /**
     * code, nlp, schema, title and type have no SerializedName, so under Gson's default naming
     * their Java field names become the JSON keys.
     */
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

    public PB_Ops$BaseErrorMockByFieldReq() {
    }
}
