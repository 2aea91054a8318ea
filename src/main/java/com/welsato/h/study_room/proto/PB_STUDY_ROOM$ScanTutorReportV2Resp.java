/*
 * Returns report snapshots at wire id 1, plus paging data at ids 2 to 4: a hasMore flag, a long
 * newOffset and an int total. The shared BaseResp sits at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReportSnapShot;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ScanTutorReportV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$TutorReportSnapShot> reports;
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    /**
     * newOffset is a long, wider than the int offset fields in the request classes shown. Copying
     * it into one of those needs a narrowing cast, which keeps only the low 32 bits.
     */
    @RpcFieldTag(id = 3)
    public long newOffset;
    @RpcFieldTag(id = 4)
    public int total;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
