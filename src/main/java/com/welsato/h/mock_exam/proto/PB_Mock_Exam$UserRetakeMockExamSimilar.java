/*
 * Wrapper holding the list of questions offered for a retake; both retake responses embed it, so a
 * change here affects both.
 */
package com.welsato.h.mock_exam.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Mock_Exam$UserRetakeMockExamSimilar implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 题目列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Mock_Exam$MockExamItem> items;
}
