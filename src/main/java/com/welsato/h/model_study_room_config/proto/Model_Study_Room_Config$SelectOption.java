/*
 * Pairs a long optEnum with a String optDesc, and TuitionIncentiveConfig holds lists of these as
 * categories and subcategories.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$SelectOption implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Kept as a raw long, and nothing here maps it to an enum constant.
     */
    @RpcFieldTag(
            id = 1
    )
    public long optEnum;
    @RpcFieldTag(
            id = 2
    )
    public String optDesc;
}
