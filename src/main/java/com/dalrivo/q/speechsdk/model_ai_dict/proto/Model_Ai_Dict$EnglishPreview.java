/*
 * Short summary of an English word, used by EnglishPhraseDetail for its words list. It keeps id,
 * word, both phonetics, and property and interpret strings, adds a structured propertyInterpret
 * list, and carries a HighlightTexts value keyed show_words under tag 100.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$HighlightTexts;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Ai_Dict$EnglishPreview implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long id;
    @RpcFieldTag(id = 2)
    public String word;
    @RpcFieldTag(id = 3)
    public String phonetic;
    @RpcFieldTag(id = 4)
    @SerializedName("american_phonetic")
    public String americanPhonetic;
    @RpcFieldTag(id = 5)
    public String property;
    @RpcFieldTag(id = 6)
    public String interpret;
    /**
     * Gson key property_interpret; each entry pairs one property string with one interpret string.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("property_interpret")
    public List<Model_Ai_Dict$EnglishPropertyAndInterpret> propertyInterpret;
    @RpcFieldTag(id = 100)
    @SerializedName("show_words")
    public ModelAiComm$HighlightTexts showWords;

    public Model_Ai_Dict$EnglishPreview() {
    }
}
