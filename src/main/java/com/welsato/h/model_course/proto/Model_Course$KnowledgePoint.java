/*
 * Pairs a knowledge point's long id with its name for RPC. VideoItem carries a list of these in
 * knowledgePoints.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$KnowledgePoint implements Serializable {
    public static final long serialVersionUID = 0;

    //知识点id
    @RpcFieldTag(id = 1)
    public long pointId;


    //知识点名称
    @RpcFieldTag(id = 2)
    public String pointName;

}
