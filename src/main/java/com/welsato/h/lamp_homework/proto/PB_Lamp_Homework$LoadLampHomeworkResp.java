/*
 * Response bean for a lamp homework load: the base response header, the homework model and a
 * result string, where any field not set stays null.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomework;

import java.io.Serializable;

@RpcKeep
public final class PB_Lamp_Homework$LoadLampHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Tag 255 and the JSON key BaseResp keep the header apart from the body tags.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public Model_Lamp_Homework$LampHomework homework;
    @RpcFieldTag(id = 2)
    public String result;

}
