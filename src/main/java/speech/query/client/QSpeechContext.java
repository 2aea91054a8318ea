/*
 * Keeps the mutable request state for query and NLG calls and serializes it to JSON on demand. One
 * QSdkCommonReq is created once and changed in place by every call. buildQueryReq and
 * updateAndGetUserParamString copy its query, session, custom and meta parts into one reused
 * QueryNlpReq by reference, so both requests share those objects. checkParams fills the NLG part
 * from a one-shot pending setting, or from a copy of the fetched ttsConfig. It then applies caller
 * overrides, serializes, and clears the voice fields again. Auth data is read again from the SDK
 * on each build.
 */
package speech.query.client;

import com.dalrivo.q.speechsdk.query_sdk.proto.*;

import app.sdk.config.AppAuthInfo;
import app.util3.JsonUtils;
import app.query.QueryApi;
import sdk.speech.core.SpeechSdk;
import app.log.SdkLogger;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QSpeechContext implements QueryApi {
    /**
     * Shared by every method and never replaced; its fields are overwritten per call, so each
     * result reflects the last call.
     */
    public final PB_QuerySdk$QSdkCommonReq commonRequest;
    /**
     * Null until applyConfig gets a non-null config; checkParams reads only its ttsConfig.
     */
    public PB_QuerySdk$QueryConfig queryConfig;
    /**
     * One object returned by every buildQueryReq call, so callers holding an earlier result see
     * later changes.
     */
    public final PB_QuerySdk$QueryNlpReq nlpRequest;
    /**
     * One-shot NLG setting: checkParams uses it and clears it only when its first element equals
     * the content passed in.
     */
    public Triple<String, PB_QuerySdk$NlgParam, Boolean> pendingNlgConfig;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public QSpeechContext() {
        this.commonRequest = new PB_QuerySdk$QSdkCommonReq();
        // Runs before the sub-objects below exist; it touches only the auth fields, so this order
        // is fine. metaData must be created before nlpConfig is set on it.
        buildCommonRequest$default(this, null, 1, null);
        this.commonRequest.queryInfo = new PB_QuerySdk$QueryInfo();
        this.commonRequest.sessionInfo = new PB_QuerySdk$SessionInfo();
        this.commonRequest.metaData = new PB_QuerySdk$MetaData();
        this.commonRequest.nlgRequest = new PB_QuerySdk$NlgResult();
        this.nlpRequest = new PB_QuerySdk$QueryNlpReq();
        this.commonRequest.metaData.nlpConfig = new PB_QuerySdk$NlpConfig();
    }

    @Override
    public boolean applyConfig(@Nullable PB_QuerySdk$QueryConfig config) {
        // A null config returns false and keeps the previous queryConfig.
        boolean updated = true;
        if (config != null) {
            this.queryConfig = config;
            SdkLogger.d("QSpeechContext", "updateQueryConfig", JsonUtils.instance.getGson().toJson(this.nlpRequest));
        } else {
            updated = false;
        }
        return updated;
    }

    // Fills the shared common request with the SDK's auth data; a given authKey replaces the SDK's key.
    public final PB_QuerySdk$QSdkCommonReq buildCommonRequest(String authKey) {
        AppAuthInfo authInfo = SpeechSdk.instance.getCallback();
        if (authInfo != null) {
            PB_QuerySdk$QSdkCommonReq qSdkCommonReq = this.commonRequest;
            if (authKey == null) {
                authKey = authInfo.getAuthKey();
            }
            qSdkCommonReq.authKey = authKey;
            this.commonRequest.clientInfo = authInfo.getClientInfo();
            this.commonRequest.productInfo = authInfo.getProductInfo();
            this.commonRequest.basicInfo = authInfo.getBasicInfo();
        }
        return this.commonRequest;
    }

    @Override
    @NotNull
    public PB_QuerySdk$SessionInfo getSessionInfo() {
        return this.commonRequest.sessionInfo;
    }

    /**
     * Bit 1 of mask forces authKey to null, so buildCommonRequest falls back to the SDK's own key.
     */
    public static PB_QuerySdk$QSdkCommonReq buildCommonRequest$default(QSpeechContext qSpeechContext, String authKey, int mask, Object marker) {
        if ((mask & 1) != 0) {
            authKey = (String) null;
        }
        return qSpeechContext.buildCommonRequest(authKey);
    }

    public final PB_QuerySdk$QueryNlpReq copyCommonFields(PB_QuerySdk$QueryNlpReq queryNlpReq, PB_QuerySdk$QSdkCommonReq qSdkCommonReq) {
        // Copies references, not values. Afterwards, writing to queryNlpReq.queryInfo also changes
        // qSdkCommonReq.queryInfo.
        queryNlpReq.queryInfo = qSdkCommonReq.queryInfo;
        queryNlpReq.sessionInfo = qSdkCommonReq.sessionInfo;
        queryNlpReq.customInfo = qSdkCommonReq.customInfo;
        queryNlpReq.metaData = qSdkCommonReq.metaData;
        return queryNlpReq;
    }

    @Override
    @NotNull
    public PB_QuerySdk$QueryNlpReq buildQueryReq(@NotNull String inputText) {
        // Copying again on each call picks up any session or query objects that
        // updateAndGetUserParamString replaced since the last build.
        PB_QuerySdk$QueryNlpReq request = copyCommonFields(this.nlpRequest, this.commonRequest);
        if (request.queryInfo != null) {
            // The input is written into the queryInfo shared with commonRequest, so the common
            // request carries the same text.
            request.queryInfo.input = inputText;
        }
        SdkLogger.d("QSpeechContext", "generateNlpReq", JsonUtils.instance.toJson(this.nlpRequest));
        return this.nlpRequest;
    }

    @Override
    @NotNull
    public String updateAndGetUserParamString(boolean resetSession, @Nullable String authKey, @Nullable PB_QuerySdk$SessionInfo sessionInfo, @Nullable PB_QuerySdk$MddInfo mddInfo) {
        // A given authKey is used only for this build; checkParams later rebuilds with the SDK
        // key.
        PB_QuerySdk$QSdkCommonReq request = buildCommonRequest(authKey);
        // A reset wins over a passed sessionInfo, which is then ignored. With no reset and a null
        // sessionInfo, the current session objects stay as they are.
        if (resetSession) {
            request.sessionInfo.nlpSession = "";
            request.sessionInfo.messageId = "";
            if (this.nlpRequest.sessionInfo != null) {
                this.nlpRequest.sessionInfo.nlpSession = "";
                this.nlpRequest.sessionInfo.messageId = "";
            }
        } else if (sessionInfo != null) {
            request.sessionInfo = sessionInfo;
            this.nlpRequest.sessionInfo = sessionInfo;
        }
        // Always overwritten, so passing null removes an mddInfo set by an earlier call.
        request.mddInfo = mddInfo;
        SdkLogger.d("QSpeechContext", "generateNlpReqString", serializeRequest(request));
        Unit unit = Unit.INSTANCE;
        // Keeps nlpRequest in step with the session just chosen; the returned JSON holds only the
        // common request.
        copyCommonFields(this.nlpRequest, request);
        Unit unit2 = Unit.INSTANCE;
        return serializeRequest(request);
    }

    public final void resetNlgParam(PB_QuerySdk$NlgResult nlgResult) {
        PB_QuerySdk$NlgParam nlgParam;
        // Clears voice, type, speed, provider, rate, volume, encoding, business and tnMode, plus
        // the language. A null nlgResult or nlgParam is skipped.
        if (nlgResult != null && (nlgParam = nlgResult.nlgParam) != null) {
            nlgParam.voice = "";
            nlgParam.voiceType = "";
            nlgParam.speed = 0;
            nlgParam.ttsProvider = "";
            nlgParam.rate = 0;
            nlgParam.volume = 0;
            nlgParam.encoding = "";
            nlgParam.business = "";
            nlgParam.tnMode = 0;
        }
        if (nlgResult != null) {
            nlgResult.language = "";
        }
    }

    @Override
    public void setNlgListener(@NotNull Triple<String, PB_QuerySdk$NlgParam, Boolean> triple) {
        this.pendingNlgConfig = triple;
    }

    @Override
    @NotNull
    public Pair<Boolean, String> checkParams(@NotNull String content, @NotNull String type, @Nullable Map<String, String> map) {
        PB_QuerySdk$NlgParam nlgParam;
        boolean resultFlag = false;
        this.commonRequest.nlgRequest.nlgContent = content;
        this.commonRequest.nlgRequest.nlgType = type;
        Triple<String, PB_QuerySdk$NlgParam, Boolean> triple = this.pendingNlgConfig;
        // Example: after setNlgListener(("hi", p, false)), checkParams("hi", ...) uses p, clears
        // the pending setting and returns true. checkParams("bye", ...) leaves the setting pending
        // and returns false.
        if (!(triple != null ? Intrinsics.areEqual(triple.getFirst(), content) : false)) {
            triple = null;
        }
        if (triple != null) {
            // The caller's NlgParam is used as is, not copied, so the map overrides and the reset
            // at the end change that same object.
            this.commonRequest.nlgRequest.nlgParam = triple.getSecond();
            this.pendingNlgConfig = null;
            // The flag is the negation of the triple's third value; it stays false whenever no
            // pending setting matched.
            resultFlag = !triple.getThird().booleanValue();
        } else {
            PB_QuerySdk$NlgResult nlgResult = this.commonRequest.nlgRequest;
            PB_QuerySdk$QueryConfig queryConfig = this.queryConfig;
            // Falls back to an empty NlgParam when no config has been fetched or it has no
            // ttsConfig. Otherwise a copy is used, so the overrides below and resetNlgParam leave
            // the fetched ttsConfig as it is.
            if (queryConfig == null || (nlgParam = queryConfig.ttsConfig) == null) {
                nlgParam = new PB_QuerySdk$NlgParam();
            } else {
                nlgParam = JsonUtils.instance.fromJson(JsonUtils.instance.toJson(nlgParam), PB_QuerySdk$NlgParam.class);
            }
            nlgResult.nlgParam = nlgParam;
        }
        // Overrides apply only when a map is given and an NlgParam is set. It can be null only
        // when the matched setting carried a null param.
        if (map != null) {
            PB_QuerySdk$NlgParam nlgParam2 = this.commonRequest.nlgRequest.nlgParam;
            if (nlgParam2 != null) {
                String voice = map.get("voice");
                if (voice != null) {
                    nlgParam2.voice = voice;
                }
                String voiceType = map.get("voiceType");
                if (voiceType != null) {
                    nlgParam2.voiceType = voiceType;
                }
                String speed = map.get("speed");
                if (speed != null) {
                    // Numeric keys are parsed with toIntOrNull, so a value such as "fast" is
                    // ignored and the earlier value stays.
                    Number value = StringsKt.toIntOrNull(speed);
                    if (value != null) {
                        nlgParam2.speed = value.intValue();
                    }
                }
                String ttsProvider = map.get("ttsProvider");
                if (ttsProvider != null) {
                    nlgParam2.ttsProvider = ttsProvider;
                }
                String rate = map.get("rate");
                if (rate != null) {
                    Number value = StringsKt.toIntOrNull(rate);
                    if (value != null) {
                        nlgParam2.rate = value.intValue();
                    }
                }
                String volume = map.get("volume");
                if (volume != null) {
                    Number value = StringsKt.toIntOrNull(volume);
                    if (value != null) {
                        nlgParam2.volume = value.intValue();
                    }
                }
                String pitch = map.get("pitch");
                if (pitch != null) {
                    Number value = StringsKt.toIntOrNull(pitch);
                    if (value != null) {
                        nlgParam2.pitch = value.intValue();
                    }
                }
                String encoding = map.get("encoding");
                if (encoding != null) {
                    nlgParam2.encoding = encoding;
                }
                String business = map.get("business");
                if (business != null) {
                    nlgParam2.business = business;
                }
                String tnMode = map.get("tn_mode");
                if (tnMode != null) {
                    Number value = StringsKt.toIntOrNull(tnMode);
                    if (value != null) {
                        nlgParam2.tnMode = value.intValue();
                    }
                }
                String language = map.get("language");
                if (language != null) {
                    this.commonRequest.nlgRequest.language = language;
                }
                // Both cache flags are turned on whenever overrides are applied, even if the map
                // has none of the known keys.
                nlgParam2.readCache = true;
                nlgParam2.writeCache = true;
            }
        }
        Boolean flag = Boolean.valueOf(resultFlag);
        // The common request is rebuilt with the SDK's auth key before serialization, replacing
        // any key set by updateAndGetUserParamString.
        String serializedRequest = serializeRequest(buildCommonRequest$default(this, null, 1, null));
        SdkLogger.d("QSpeechContext", "generateNlgReqString", serializedRequest);
        // Runs after serialization, so the returned JSON keeps this call's voice settings while
        // the shared request is cleared for the next call.
        resetNlgParam(this.commonRequest.nlgRequest);
        Unit unit = Unit.INSTANCE;
        return new Pair<>(flag, serializedRequest);
    }

    /**
     * Used for every JSON string that goes to a caller or the log, so the logged and returned
     * forms match.
     */
    public final String serializeRequest(PB_QuerySdk$QSdkCommonReq qSdkCommonReq) {
        return JsonUtils.instance.toJson(qSdkCommonReq);
    }
}
