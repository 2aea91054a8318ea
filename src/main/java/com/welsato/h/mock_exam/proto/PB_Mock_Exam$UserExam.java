/*
 * Holds one exam paper as a user sees it, carried as a plain serializable RPC message: its ids,
 * business source, name, grade and subject codes, duration, whether the user has answered it, the
 * correct rate and the linked practice record id.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 试卷信息
 */
@RpcKeep
public final class PB_Mock_Exam$UserExam implements Serializable {
    /**
     * Fixed at 0 for Java serialization; changing it stops earlier serialized instances from
     * deserializing.
     */
    public static final long serialVersionUID = 0L;

    /**
     * 试卷id
     */
    @RpcFieldTag(id = 1)
    public long id;

    @RpcFieldTag(id = 2)
    public int appId;

    /**
     * 试卷业务来源
     */
    @RpcFieldTag(id = 3)
    public long bizSrc;

    /**
     * 试卷名称
     */
    @RpcFieldTag(id = 4)
    public String name;

    /**
     * 年级
     */
    @RpcFieldTag(id = 5)
    public int grade;

    /**
     * 学科
     */
    @RpcFieldTag(id = 6)
    public int subject;

    /**
     * 模拟考试时长
     */
    @RpcFieldTag(id = 7)
    public long duration;

    /**
     * 是否作答过
     */
    @RpcFieldTag(id = 8)
    public boolean attempted;

    /**
     * 正确率
     */
    @RpcFieldTag(id = 9)
    public int correctRate;

    /**
     * 练习记录ID
     */
    @RpcFieldTag(id = 10)
    public long examRecordId;
}
