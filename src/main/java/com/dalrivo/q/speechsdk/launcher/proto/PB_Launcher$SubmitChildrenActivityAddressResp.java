/*
 * Response to the address submission, holding only the shared base response header under tag 255,
 * which is written to JSON under the key BaseResp rather than baseResp.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$SubmitChildrenActivityAddressResp implements Serializable {

        public static final long serialVersionUID = 0L;

    
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
}
