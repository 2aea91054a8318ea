/*
 * Voice synthesis parameters carried in the request metadata: voice and provider strings; integer
 * speed, rate, volume, pitch and bits; an encoding, a business tag and tn_mode; and cache controls
 * made of a long TTL and separate read and write flags.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tag ids run from 1 to 16 with 6 not assigned; a new field needs an id not already listed, since
 * a reused id would be read as the old field.
 */
@RpcKeep
public final class PB_QuerySdk$NlgParam implements Serializable {
  /**
   * Fixed at 0, so serialized instances are tied to this value; changing it stops earlier
   * serialized forms from loading.
   */
  public static final long serialVersionUID = 0L;

  /**
   * 音库
   */
  @RpcFieldTag(id = 1)
  public String voice;

  /**
   * 音色类型
   */
  @SerializedName("voice_type")
  @RpcFieldTag(id = 2)
  public String voiceType;

  /**
   * 合成速度
   */
  @RpcFieldTag(id = 3)
  public int speed;

  /**
   * tts 提供商
   */
  @SerializedName("tts_provider")
  @RpcFieldTag(id = 4)
  public String ttsProvider;

  /**
   * 采样率
   */
  @RpcFieldTag(id = 5)
  public int rate;

  /**
   * 音量
   */
  @RpcFieldTag(id = 7)
  public int volume;

  /**
   * 音调
   */
  @RpcFieldTag(id = 8)
  public int pitch;

  /**
   * 合成语音编码
   */
  @RpcFieldTag(id = 9)
  public String encoding;

  /**
   * 业务标志
   */
  @RpcFieldTag(id = 10)
  public String business;

  /**
   * tn 模式
   */
  @RpcFieldTag(id = 11)
  @SerializedName("tn_mode")
  public int tnMode;

  /**
   * cache过期时间
   */
  @SerializedName("cache_ttl")
  @RpcFieldTag(id = 12)
  public long cacheTtl;

  /**
   * 是否读 cache
   */
  @SerializedName("read_cache")
  @RpcFieldTag(id = 13)
  public boolean readCache;

  /**
   * 是否写 cache
   */
  @SerializedName("write_cache")
  @RpcFieldTag(id = 14)
  public boolean writeCache;

  /**
   * 音色id
   */
  @SerializedName("voice_id")
  @RpcFieldTag(id = 15)
  public String voiceId;

  /**
   * 采样位数
   */
  @RpcFieldTag(id = 16)
  public int bits;
}
