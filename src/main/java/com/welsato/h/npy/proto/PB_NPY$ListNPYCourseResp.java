/*
 * Reply listing courses at tag 1 beside the base response at tag 255.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_npy.proto.Model_NPY$NPYCourse;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_NPY$ListNPYCourseResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * REPEATED marks tag 1 as a list field; the list is null until assigned, so check for null as
     * well as for an empty list.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_NPY$NPYCourse> courses;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
