package com.welsato.h.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One page of a homework: the image of the page as handed in and the tutor's hand correction of it. Its callers show no
 * field ids: the fields are numbered in declaration order.
 */
@RpcKeep
public final class Model_Homework$HomeworkPage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String pageUrl;

    @RpcFieldTag(id = 2)
    public Model_Homework$ManualCorrectionInfo mcInfo;
}
