/*
 * Field-less request body, sent as the BaseReq inside CommonReq.
 */
package com.taldatec.user.comm_base.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$BaseReq implements Serializable {
    public static final long serialVersionUID = 0L;
}
