package com.welsato.h.model_self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The fields that the study room widgets read (RoomWidgetInfoBean); the tags follow their order.
 */
@RpcKeep
public final class Model_Self_Learning$TorneLorConfig implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long onlineLearningParticipantLimit;

    @RpcFieldTag(id = 2)
    public long reservationLimit;
}
