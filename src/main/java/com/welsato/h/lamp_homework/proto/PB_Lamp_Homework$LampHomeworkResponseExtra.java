/*
 * Wraps a single Model_Lamp_Homework$LampHomework as extra response data; the homework field is
 * tagged 1 and stays null until something sets it.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomework;

import java.io.Serializable;

@RpcKeep
public final class PB_Lamp_Homework$LampHomeworkResponseExtra implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Lamp_Homework$LampHomework homework;

}
