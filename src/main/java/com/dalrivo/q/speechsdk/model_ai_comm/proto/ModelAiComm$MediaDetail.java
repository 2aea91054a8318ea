/*
 * Describes one media item in fourteen tagged fields: type and video-model strings, url and uri
 * pairs for the media and its poster, size, duration, definition, audio type, and the author's
 * name, avatar and label.
 */
package com.dalrivo.q.speechsdk.model_ai_comm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class ModelAiComm$MediaDetail implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("media_type")
	public String mediaType;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("video_model")
	public String videoModel;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("url")
	public String url;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("uri")
	public String uri;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("poster_url")
	public String posterUrl;
	@RpcFieldTag(
		id = 6
	)
	@SerializedName("poster_uri")
	public String posterUri;
	/**
	 * Width and height are ints that stay 0 when the payload omits them.
	 */
	@RpcFieldTag(
		id = 7
	)
	@SerializedName("width")
	public int width;
	@RpcFieldTag(
		id = 8
	)
	@SerializedName("height")
	public int height;
	/**
	 * Held as a double, whereas Model_Common$Video stores its duration as an int, so values here
	 * can carry fractions.
	 */
	@RpcFieldTag(
		id = 9
	)
	@SerializedName("duration")
	public double duration;
	@RpcFieldTag(
		id = 10
	)
	@SerializedName("definition")
	public String definition;
	/**
	 * An int code, unlike the string mediaType of tag 1.
	 */
	@RpcFieldTag(
		id = 11
	)
	@SerializedName("audio_type")
	public int audioType;
	@RpcFieldTag(
		id = 12
	)
	@SerializedName("author_name")
	public String authorName;
	@RpcFieldTag(
		id = 13
	)
	@SerializedName("author_avatar_url")
	public String authorAvatarUrl;
	@RpcFieldTag(
		id = 14
	)
	@SerializedName("author_label")
	public String authorLabel;
}
