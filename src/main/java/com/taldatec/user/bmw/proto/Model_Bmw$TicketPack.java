/*
 * Serializable type marked @RpcKeep with no instance fields; serialVersionUID is fixed at 0.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$TicketPack implements Serializable {

	public static final long serialVersionUID = 0L;
}
