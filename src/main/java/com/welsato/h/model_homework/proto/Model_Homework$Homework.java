package com.welsato.h.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.util.List;

import java.io.Serializable;

/**
 * A homework as handed in: its pages and how many there are. Its callers show no field ids: the fields are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Homework$Homework implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Homework$HomeworkPage> pages;

    @RpcFieldTag(id = 2)
    public int sumPages;
}
