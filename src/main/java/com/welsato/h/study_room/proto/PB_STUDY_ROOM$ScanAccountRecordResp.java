/*
 * Returns a list of account records at wire id 1 and an int total at id 2, alongside the shared
 * BaseResp at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AccountRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ScanAccountRecordResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$AccountRecord> accountRecords;
    /**
     * Kept apart from the list, so nothing in this class ties it to accountRecords.size(). For
     * example, a total of 40 can arrive with a list of 10.
     */
    @RpcFieldTag(id = 2)
    public int total;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
