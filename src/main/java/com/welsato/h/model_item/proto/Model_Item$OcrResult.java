/*
 * Serializable RPC message that pairs two Model_Common$Image values, image and markedImage, with a
 * repeated list of Chart messages and a text String. Item holds one in ocrResult.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$OcrResult implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public Model_Common$Image image;
	/**
	 * Each Chart has four int fields. A null list and an empty list both mean no charts to
	 * iterate.
	 */
	@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Item$Chart> charts;
	@RpcFieldTag(id = 3)
	public String text;
	@RpcFieldTag(id = 4)
	public Model_Common$Image markedImage;
}
