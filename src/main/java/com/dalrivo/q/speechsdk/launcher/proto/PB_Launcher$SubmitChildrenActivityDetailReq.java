/*
 * Request message that submits a list of finished task ids, a period and an all-finished flag,
 * together with the shared base request header under tag 255.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * 提交少儿活动任务
 */
@RpcKeep
public final class PB_Launcher$SubmitChildrenActivityDetailReq implements Serializable {

        public static final long serialVersionUID = 0L;

        /**
         * Because this field is tagged REPEATED, the ids travel as a list under tag 1, and the
         * element type has to be the boxed Long.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<Long> finishedTaskIds;

        /**
         * 提交时段：1-上、2-下、3-全天
         */
        @RpcFieldTag(id = 2)
        public int period;

        @RpcFieldTag(id = 3)
        public boolean isAllFinished;

    
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
}
