/*
 * Request carrying the repeated string list vids at tag 1 and the shared base request at tag 255.
 * Nothing here initialises the list, so it starts out null rather than empty.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Auth$MGetDictVideoModelReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<String> vids;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
