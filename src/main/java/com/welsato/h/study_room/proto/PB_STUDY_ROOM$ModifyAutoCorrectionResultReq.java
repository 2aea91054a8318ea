/*
 * Corrects an automatic grading result. itemID and correctID pick the result and correctResult
 * gives the verdict, while width, height and a repeated list of points give geometry. correctIDs
 * can name several results, and matrixItemID is a separate id.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$ModifyAutoCorrectionResultReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long itemID;

    /**
     * A single correctID at tag 2 sits beside the correctIDs list at tag 7, and both can be sent
     * in one request.
     */
    @RpcFieldTag(id = 2)
    public long correctID;

    /**
     * 判题结果
     */
    @RpcFieldTag(id = 3)
    public boolean correctResult;

    /**
     * Width and height are doubles that are sent with the points list, which Gson reads under the
     * key "Points".
     */
    @RpcFieldTag(id = 4)
    public double width;

    @RpcFieldTag(id = 5)
    public double height;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("Points")
    public List<Model_Homework$Point> points;

    /**
     * 修正多个结果集合
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> correctIDs;

    /**
     * Like the other long ids, this one reads 0 when unset.
     */
    @RpcFieldTag(id = 8)
    public long matrixItemID;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
