/*
 * Plain serializable bean of extra request data for a lamp homework call: two int codes, a long
 * source id and a device code string, tagged 1 to 4.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Lamp_Homework$LampHomeworkRequestExtra implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int submitType;
    @RpcFieldTag(id = 2)
    public int sourceType;
    @RpcFieldTag(id = 3)
    public long sourceId;
    @RpcFieldTag(id = 4)
    public String deviceUniqCode;

}
