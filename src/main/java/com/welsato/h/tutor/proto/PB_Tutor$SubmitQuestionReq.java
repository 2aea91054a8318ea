/*
 * Request message describing a submitted question: an Image under tag 1, int grade, subject,
 * language, submit page and order type under tags 2 to 6, a repeated DoubtDescription list under
 * tag 7, a long solution id under tag 8, a boolean under tag 9, and the base request at 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_tutor.proto.Model_Tutor$DoubtDescription;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$SubmitQuestionReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Null until assigned, like the list under tag 7.
     */
    @RpcFieldTag(id = 1)
    public Model_Common$Image image;

    /**
     * The int codes under tags 2 to 6 all default to 0 when unset.
     */
    @RpcFieldTag(id = 2)
    public int grade;

    @RpcFieldTag(id = 3)
    public int subject;

    @RpcFieldTag(id = 4)
    public int language;

    @RpcFieldTag(id = 5)
    public int submitPage;

    @RpcFieldTag(id = 6)
    public int orderType;

    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tutor$DoubtDescription> doubtDescList;

    @RpcFieldTag(id = 8)
    public long solutionId;

    /**
     * Defaults to false when never assigned.
     */
    @RpcFieldTag(id = 9)
    public boolean checkIgnoreCode;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
