/*
 * Request that ties a REPEATED list of vids strings to long lesson, program, activity and course
 * ids, and adds a coverUri string.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_course$ShareActivityUgcItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> vids;
    @RpcFieldTag(id = 2)
    public long lessonId;
    @RpcFieldTag(id = 3)
    public long programId;
    @RpcFieldTag(id = 4)
    public long activityId;
    /**
     * No field uses tag 5: the tags jump from 4 to 6 here, and courseId follows at 7.
     */
    @RpcFieldTag(id = 6)
    public String coverUri;
    @RpcFieldTag(id = 7)
    public long courseId;
}
