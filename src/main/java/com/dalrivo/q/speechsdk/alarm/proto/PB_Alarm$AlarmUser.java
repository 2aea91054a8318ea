/*
 * RPC message class with no fields beyond serialVersionUID 0; it holds no payload data.
 */
package com.dalrivo.q.speechsdk.alarm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Alarm$AlarmUser implements Serializable {

	public static final long serialVersionUID = 0L;
}
