/*
 * Page-check summary with a title, integer totals of pages, right answers and wrong answers, and
 * an image.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$PageSearchRecordReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    /**
     * The three counts are independent, and this class does not require rightNum + wrongNum to
     * equal totalPageNum.
     */
    @RpcFieldTag(id = 2)
    public int totalPageNum;

    @RpcFieldTag(id = 3)
    public int rightNum;

    @RpcFieldTag(id = 4)
    public int wrongNum;

    @RpcFieldTag(id = 5)
    public Model_Common$Image image;

    public static final long serialVersionUID = 0L;
}
