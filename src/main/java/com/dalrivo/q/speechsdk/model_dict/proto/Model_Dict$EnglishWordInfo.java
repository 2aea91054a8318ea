/*
 * Plain data record for one English dictionary entry: the word, phonetics, audio and resource
 * strings, usage notes, numeric codes and a list of pronunciation videos. All fields are public
 * and mutable, and the class has no methods. Tag ids run 1 to 25 without gaps or repeats,
 * independent of the alphabetical declaration order.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Dict$EnglishWordInfo implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The american-prefixed fields take tags 23 to 25, set apart from the plain phonetic (3) and
     * resources (5) fields they sit beside.
     */
    @RpcFieldTag(id = 24)
    public String americanAudio;
    @RpcFieldTag(id = 23)
    public String americanPhonetic;
    @RpcFieldTag(id = 25)
    public String americanResources;
    @RpcFieldTag(id = 13)
    public String antonym;
    @RpcFieldTag(id = 21)
    public String audioUrl;
    @RpcFieldTag(id = 16)
    public String baike;
    @RpcFieldTag(id = 8)
    public String examples;
    @RpcFieldTag(id = 15)
    public String expand;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 6)
    public String interpret;
    @RpcFieldTag(id = 18)
    public long modifyTime;
    @RpcFieldTag(id = 20)
    public int pageType;
    @RpcFieldTag(id = 3)
    public String phonetic;
    @RpcFieldTag(id = 9)
    public String phrase;
    /**
     * This list has no initializer, so it is null rather than empty until assigned.
     */
    @RpcFieldTag(id = 22, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$Video> pronVideos;
    @RpcFieldTag(id = 4)
    public String property;
    @RpcFieldTag(id = 12)
    public String refWords;
    @RpcFieldTag(id = 5)
    public String resources;
    @RpcFieldTag(id = 11)
    public int source;
    @RpcFieldTag(id = 10)
    public int status;
    @RpcFieldTag(id = 14)
    public String synonym;
    @RpcFieldTag(id = 7)
    public String transform;
    @RpcFieldTag(id = 17)
    public String usages;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 19)
    public int wordType;
}
