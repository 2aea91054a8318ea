/*
 * Serializable RPC message for one video entry: id, cover images, model string, a playability
 * flag, similarity data, a title and int width and height. Item uses it in a list and in two
 * single fields.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemVideo implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public String vid;
	@RpcFieldTag(id = 2)
	public String coverImage;
	@RpcFieldTag(id = 3)
	public String videoModel;
	@RpcFieldTag(id = 4)
	public boolean canPlay;
	@RpcFieldTag(id = 5)
	public String coverCutImage;
	/**
	 * A per-video flag. Item separately stores a single similarItemVideo.
	 */
	@RpcFieldTag(id = 6)
	public boolean isSimilarVideo;
	@RpcFieldTag(id = 7)
	public int similarRate;
	/**
	 * Same name and int type as Item.lastWatchAt, but stored per video.
	 */
	@RpcFieldTag(id = 8)
	public int lastWatchAt;
	@RpcFieldTag(id = 9)
	public String vTitle;
	@RpcFieldTag(id = 10)
	public int width;
	@RpcFieldTag(id = 11)
	public int height;
}
