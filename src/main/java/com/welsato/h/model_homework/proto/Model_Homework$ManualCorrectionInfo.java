package com.welsato.h.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.util.List;

import java.io.Serializable;

/**
 * The tutor's hand correction of a homework page: the corrected images. Its callers show no field id: the field is
 * numbered 1.
 */
@RpcKeep
public final class Model_Homework$ManualCorrectionInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Image> images;
}
