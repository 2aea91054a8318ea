/*
 * Holds a teacher's profile: ID, name, two avatar images, a double rating, a long answer count and
 * an int type.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TeacherInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Every field in this class has a capitalized Gson key, so JSON uses Name, TotalAnswerCnt and
     * so on rather than the Java names.
     */
    @RpcFieldTag(id = 2)
    @SerializedName("Name")
    public String name;

    @RpcFieldTag(id = 6)
    @SerializedName("TotalAnswerCnt")
    public long totalAnswerCnt;

    @RpcFieldTag(id = 5)
    @SerializedName("RateScore")
    public double rateScore;

    /**
     * The Java field is iD, but JSON reads and writes it under the key ID.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("ID")
    public long iD;

    @RpcFieldTag(id = 7)
    @SerializedName("TeacherType")
    public int teacherType;

    @RpcFieldTag(id = 4)
    @SerializedName("QualityAvatar")
    public Model_Common$Image qualityAvatar;

    @RpcFieldTag(id = 3)
    @SerializedName("Avatar")
    public Model_Common$Image avatar;
}
