/*
 * Describes a video in ten tagged fields: its vid, dimensions and duration, a repeated list of
 * Model_Common$VideoUrl entries, poster URLs and poster uri, the video model, uri and size.
 */
package com.dalrivo.q.speechsdk.model_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Common$Video implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("vid")
	public String vid;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("width")
	public int width;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("height")
	public int height;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("duration")
	public int duration;
	/**
	 * Each entry pairs a URL with its int expires value, and Gson keeps the list in the order
	 * received.
	 */
	@RpcFieldTag(
		id = 5,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("url_list")
	public List<Model_Common$VideoUrl> urlList;
	@RpcFieldTag(
		id = 6,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("poster_url_list")
	public List<String> posterUrlList;
	@RpcFieldTag(
		id = 7
	)
	@SerializedName("video_model")
	public String videoModel;
	@RpcFieldTag(
		id = 8
	)
	@SerializedName("poster_uri")
	public String posterUri;
	@RpcFieldTag(
		id = 9
	)
	@SerializedName("uri")
	public String uri;
	/**
	 * The only long field here, while duration (tag 4) is an int.
	 */
	@RpcFieldTag(
		id = 10
	)
	@SerializedName("size")
	public long size;
}
