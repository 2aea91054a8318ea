/*
 * Extra request metadata used by the Mdd requests: the client address plus ASR, NLP and TTS
 * settings, where nlg_param holds the voice parameters and tts_mode is an int code.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MetaData implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 客户端ip
   */
  @SerializedName("client_ip")
  @RpcFieldTag(id = 1)
  public String clientIp;

  /**
   * asr配置
   */
  @SerializedName("asr_config")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$AsrConfig asrConfig;

  /**
   * nlp配置
   */
  @SerializedName("nlp_config")
  @RpcFieldTag(id = 3)
  public PB_QuerySdk$NlpConfig nlpConfig;

  /**
   * A primitive boolean, so a missing use_cloud_tts reads as false.
   */
  @SerializedName("use_cloud_tts")
  @RpcFieldTag(id = 4)
  public boolean useCloudTts;

  /**
   * nlg 参数配置
   */
  @SerializedName("nlg_param")
  @RpcFieldTag(id = 5)
  public PB_QuerySdk$NlgParam nlgParam;

  /**
   * tts合成模式
   */
  @SerializedName("tts_mode")
  @RpcFieldTag(id = 6)
  public int ttsMode;
}
