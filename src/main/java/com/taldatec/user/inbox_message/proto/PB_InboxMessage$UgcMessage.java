/*
 * Serializable type marked @RpcKeep that declares no instance fields; serialVersionUID is fixed at
 * 0.
 */
package com.taldatec.user.inbox_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_InboxMessage$UgcMessage implements Serializable {

	public static final long serialVersionUID = 0L;
}
