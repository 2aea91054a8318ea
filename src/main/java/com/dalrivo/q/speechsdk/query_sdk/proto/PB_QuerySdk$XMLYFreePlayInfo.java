/*
 * Play details for one track: identity and timing fields, a set of flags, then a run of stream
 * URLs, each followed by its size. Every field is public and is filled in by Gson or the RPC
 * layer, keyed by the snake_case names and tags 1 to 32. Primitive fields read as 0 or false when
 * their key is absent. A zero size or a false flag therefore cannot be told apart from a missing
 * one.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYFreePlayInfo implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Is declared before trackId but tagged 2. The tag ids, not the declaration order, number the
     * fields, so keep them unchanged when moving declarations.
     */
    @RpcFieldTag(id = 2)
    public long uid;
    @SerializedName("track_id")
    @RpcFieldTag(id = 1)
    public long trackId;

    @RpcFieldTag(id = 3)
    public String title;
    @SerializedName("play_path")
    @RpcFieldTag(id = 4)
    public String playPath;
    @RpcFieldTag(id = 5)
    public int duration;
    @RpcFieldTag(id = 6)
    @SerializedName("total_length")
    public int totalLength;
    @RpcFieldTag(id = 7)
    @SerializedName("sample_duration")
    public int sampleDuration;
    @RpcFieldTag(id = 8)
    @SerializedName("sample_length")
    public int sampleLength;
    @RpcFieldTag(id = 9)
    @SerializedName("is_authorized")
    public boolean isAuthorized;
    @SerializedName("is_paid")
    @RpcFieldTag(id = 10)
    public boolean isPaid;
    /**
     * Is a String here, while XMLYTrack carries created_at as a long, so the two values are not
     * interchangeable without conversion.
     */
    @RpcFieldTag(id = 11)
    @SerializedName("created_at")
    public String createdAt;
    @RpcFieldTag(id = 12)
    @SerializedName("is_video")
    public boolean isVideo;
    @RpcFieldTag(id = 13)
    @SerializedName("is_free")
    public boolean isFree;
    @RpcFieldTag(id = 14)
    @SerializedName("is_try_out")
    public boolean isTryOut;
    @RpcFieldTag(id = 15)
    @SerializedName("vip_type")
    public int vipType;
    /**
     * URL and size fields alternate from here to tag 31, and each size tag is one above its URL's
     * tag. Sizes are int, so no value above 2,147,483,647 fits.
     */
    @RpcFieldTag(id = 16)
    @SerializedName("play_url_32")
    public String playUrl32;
    @RpcFieldTag(id = 17)
    @SerializedName("play_32_size")
    public int play32Size;
    @RpcFieldTag(id = 18)
    @SerializedName("play_url_64")
    public String playUrl64;
    @RpcFieldTag(id = 19)
    @SerializedName("play_64_size")
    public int play64Size;
    @RpcFieldTag(id = 20)
    @SerializedName("play_url_24m4a")
    public String playUrl24M4A;
    @RpcFieldTag(id = 21)
    @SerializedName("play_24m4a_size")
    public int play24M4ASize;
    @RpcFieldTag(id = 22)
    @SerializedName("play_url_64m4a")
    public String playUrl64M4A;
    @RpcFieldTag(id = 23)
    @SerializedName("play_64m4a_size")
    public int play64M4ASize;
    @RpcFieldTag(id = 24)
    @SerializedName("play_url_128m4a")
    public String playUrl128M4A;
    @RpcFieldTag(id = 25)
    @SerializedName("play_128m4a_size")
    public int play128M4ASize;
    @RpcFieldTag(id = 26)
    @SerializedName("download_aac_url")
    public String downloadAacUrl;
    @RpcFieldTag(id = 27)
    @SerializedName("download_aac_size")
    public int downloadAacSize;
    @RpcFieldTag(id = 28)
    @SerializedName("download_url")
    public String downloadUrl;
    @RpcFieldTag(id = 29)
    @SerializedName("download_size")
    public int downloadSize;
    @RpcFieldTag(id = 30)
    @SerializedName("download_match_url")
    public String downloadMatchUrl;
    @RpcFieldTag(id = 31)
    @SerializedName("download_match_size")
    public int downloadMatchSize;
    /**
     * Is the highest tag in the class, so a new field needs tag 33 or above to avoid clashing.
     */
    @RpcFieldTag(id = 32)
    @SerializedName("audio_transcode_status")
    public int audioTranscodeStatus;
}
