package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks for the lecture a user is learning in now. The field FetchLearningLectureJob sets; no caller
 * shows its wire tag, so it is numbered 1.
 */
@RpcKeep
public final class Pb_Self_Learning$GetUserLearningLectureReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long targetUserId;
}
