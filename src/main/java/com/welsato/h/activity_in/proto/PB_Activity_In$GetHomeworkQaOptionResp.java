/*
 * Response that returns three repeated lists of I32Option entries, for subjects, grades and
 * sections, plus the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$I32Option;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaOptionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 3 are all marked REPEATED, which is how the RPC annotation tells a list field from
     * a single value.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> subjects;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> grades;
    /**
     * HomeworkQaSubscribeTeacherReq sends int grade, subject and section fields, the same three
     * dimensions listed here.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> sections;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetHomeworkQaOptionResp() {
    }

}
