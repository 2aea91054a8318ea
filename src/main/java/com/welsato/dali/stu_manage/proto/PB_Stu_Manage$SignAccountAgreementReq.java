/*
 * Request carrying a list of integer agreements at RPC field 1, plus the shared PB_Base$BaseReq at
 * field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stu_Manage$SignAccountAgreementReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Labelled REPEATED for the RPC layer. The list starts null rather than empty, and its boxed
     * Integer elements may themselves be null.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> agreements;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$SignAccountAgreementReq() {
    }
}
