/*
 * Holds one English dictionary entry as an RPC data record with no behaviour, using tag ids 1 to
 * 25, each once. phonetic, audioUrl and resources have american-prefixed counterparts at ids 23,
 * 24 and 25. No field has a Gson SerializedName, so JSON keys follow Gson's naming of the Java
 * fields.
 */
package com.welsato.h.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$EnglishWordInfo implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * word, phonetic, property, interpret and americanPhonetic keep the same tag ids here as in
     * Model_Dict$EnglishWordPreview, so both records agree on those fields.
     */
    @RpcFieldTag(id = 23)
    public String americanPhonetic;
    /**
     * Uses Model_Common$Video, the same element type as writingVideos in the Chinese record.
     */
    @RpcFieldTag(id = 22, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Video> pronVideos;
    @RpcFieldTag(id = 19)
    public int wordType;
    @RpcFieldTag(id = 17)
    public String usages;
    @RpcFieldTag(id = 9)
    public String phrase;
    @RpcFieldTag(id = 3)
    public String phonetic;
    @RpcFieldTag(id = 10)
    public int status;
    @RpcFieldTag(id = 18)
    public long modifyTime;
    @RpcFieldTag(id = 21)
    public String audioUrl;
    @RpcFieldTag(id = 8)
    public String examples;
    @RpcFieldTag(id = 16)
    public String baike;
    @RpcFieldTag(id = 14)
    public String synonym;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 4)
    public String property;
    @RpcFieldTag(id = 13)
    public String antonym;
    @RpcFieldTag(id = 11)
    public int source;
    @RpcFieldTag(id = 5)
    public String resources;
    @RpcFieldTag(id = 7)
    public String transform;
    @RpcFieldTag(id = 15)
    public String expand;
    @RpcFieldTag(id = 20)
    public int pageType;
    @RpcFieldTag(id = 25)
    public String americanResources;
    @RpcFieldTag(id = 24)
    public String americanAudio;
    @RpcFieldTag(id = 12)
    public String refWords;
    @RpcFieldTag(id = 6)
    public String interpret;
}
