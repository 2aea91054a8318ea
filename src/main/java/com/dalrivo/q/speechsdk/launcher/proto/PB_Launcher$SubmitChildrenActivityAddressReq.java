/*
 * Request message that submits an address id for a device user and a period, together with the
 * shared base request header; every field is public and is written under its RpcFieldTag number.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$SubmitChildrenActivityAddressReq implements Serializable {

        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long deviceUserId;

        /**
         * 地址ID
         */
        @RpcFieldTag(id = 2)
        public long addressId;

        /**
         * 提交时段：1-上、2-下、3-全天
         */
        @RpcFieldTag(id = 3)
        public int period;

    
        /**
         * SerializedName gives this field the JSON key BaseReq instead of the Java name baseReq.
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
}
