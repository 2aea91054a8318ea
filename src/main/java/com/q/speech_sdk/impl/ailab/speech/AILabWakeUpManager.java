/*
 * Controls wake-up on a speech engine reached through a weak reference: it turns wake-up on or
 * off, sets sensitivity, chooses up to two wake words and forces a wake-up. Public methods check
 * and store state on the caller's thread, then post the engine work to the engine's handler.
 * Inside each posted task the engine and its handle are looked up again before a directive is
 * sent. Wake words go out as a JSON list built from mainWakeUpWord and subWakeUpWord, and
 * getServiceMainWakeUpWord fetches the configured word from the query service through a callback.
 */
package com.q.speech_sdk.impl.ailab.speech;

import androidx.annotation.Keep;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Attribute;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DataQueryReq;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import service.query.ApiClient;
import app.sdk.config.AppAuthInfo;
import app.util3.JsonUtils;
import app.query.QueryApi;
import sdk.speech.engine.EngineErrorCallback;
import sdk.speech.engine.WakeUpController;
import sdk.speech.core.SpeechSdk;
import app.speech.engine.base.BaseLabEngine;
import app.speech.engine.base.SpeechConfig;
import app.speech.engine.base.SpeechMessageSubscriber;
import app.speech.ailab.FullLinkSpeechEngine;
import app.speech.ailab.WakeUpEngine;
import app.model.copy.SpeechFeature;
import app.speech.query.SpeechMessageCenter;
import app.speech.query.ConfigHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

@Keep
public final class AILabWakeUpManager implements WakeUpController {
    public static final String STR_WAKEUP_WORD = "wakeup_word";
    public static final String TAG = "AILabWakeUpManager";
    public static final String TYPE_STRING = "string";
    public static final long UPDATE_WAKEUP_WORDS_RETRY_TIME = 3 * 1000L;
    @NotNull
    public static final String WAKEUP_WORD_0 = "大力大力";
    @NotNull
    public static final String WAKEUP_WORD_1 = "大力同学";
    public static final AILabWakeUpManager.Companion Companion = new AILabWakeUpManager.Companion();

    /**
     * Held weakly, so this manager does not keep the engine alive; every method checks both the
     * reference and its target before acting.
     */
    @Nullable
    public WeakReference<WakeUpEngine> engineDelegate;
    /**
     * Holds the pending service query, so that a new request can cancel the previous one.
     */
    public Disposable getWordDispose;
    /**
     * The main word defaults to the first built-in word and the secondary word to empty, so a
     * fresh config holds only the main word.
     */
    public WakeUpWord mainWakeUpWord = new WakeUpWord(WAKEUP_WORD_0, 1);
    public WakeUpWord subWakeUpWord = new WakeUpWord("", 0);

    /**
     * Returns 0 when no engine is reachable; the weak target can be cleared between the lookups a
     * posted task makes.
     */
    public final long getEngineHandler() {
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                return engine.getEngineId();
            }
        }
        return 0L;
    }

    public final SpeechEngine getEngineImpl() {
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                return engine.getEngine();
            }
        }
        return null;
    }

    /**
     * Builds the JSON sent with directive 1205, main word first and the secondary word only when
     * it is non-empty. Example: main set to the second built-in word with an empty secondary word
     * gives a one-entry list.
     */
    public final String getWakeUpWordConfig() {
        WakeUpWordList list = new WakeUpWordList();
        list.getWordList().add(mainWakeUpWord);
        // subWakeUpWord 与 mainWakeUpWord 相同时，已在 updateMainWakeUpWord 中置为 ""
        if (subWakeUpWord.getName().length() > 0) {
            list.getWordList().add(subWakeUpWord);
        }
        return JsonUtils.instance.toJson(list);
    }

    @Override
    public void enableWakeUp() {
        SpeechFeature.instance.warn(TAG, "enableWakeUp");
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                // The directive is sent on the engine's handler, so this call returns before it
                // takes effect. The config version is read when the task runs, so it picks up any
                // sensitivity stored before then.
                engine.postToHandler(() -> {
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        engineImpl.sendDirective(getEngineHandler(), 1203, SpeechConfig.INSTANCE.getConfigVersion());
                    }
                    // The engine state is marked enabled even when the engine instance was gone
                    // and no directive went out.
                    SpeechMessageCenter messageCenter = getMessageCenter();
                    if (messageCenter != null) {
                        messageCenter.updateEngineState(EnableWakeUpAction.INSTANCE);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void disableWakeUp() {
        SpeechFeature.instance.warn(TAG, "disableWakeUp");
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                engine.postToHandler(() -> {
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        // Sends a fixed value rather than the stored config version and leaves
                        // SpeechConfig untouched, so a later enableWakeUp sends the prior
                        // sensitivity again.
                        engineImpl.sendDirective(getEngineHandler(), 1203, "100");
                    }
                    SpeechMessageCenter messageCenter = getMessageCenter();
                    if (messageCenter != null) {
                        messageCenter.updateEngineState(DisableWakeUpAction.INSTANCE);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public void setWakeUpSensitivity(int level) {
        SpeechFeature.instance.warn(TAG, "setWakeUpSensitivity", "level = " + level);
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                engine.postToHandler(() -> {
                    // Level 0 maps to "200", and levels 1 and 2 both map to "0". Any other level
                    // keeps the stored version but still sends it again.
                    switch (level) {
                        case 0:
                            SpeechConfig.INSTANCE.setConfigVersion("200");
                            break;
                        case 1:
                            SpeechConfig.INSTANCE.setConfigVersion("0");
                            break;
                        case 2:
                            SpeechConfig.INSTANCE.setConfigVersion("0");
                            break;
                    }
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        engineImpl.sendDirective(getEngineHandler(), 1203, SpeechConfig.INSTANCE.getConfigVersion());
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public boolean updateMainWakeUpWord(@NotNull String wakeUpWord) {
        // only support WAKEUP_WORD_0 and WAKEUP_WORD_1
        if (isWordIllegal(wakeUpWord)) {
            return false;
        }
        // The name is stored before the engine is checked, so the word is kept and true is
        // returned even when no engine is attached.
        mainWakeUpWord.setName(wakeUpWord);

        // Example: main is the first word and secondary is the second word. Updating main to the
        // second word clears secondary, so the list holds one entry.
        if (subWakeUpWord.getName().equals(mainWakeUpWord.getName())) {
            subWakeUpWord.setName("");
        }
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                engine.postToHandler(() -> {
                    // The config is built when the task runs, not at call time, so two quick
                    // updates both send the latest pair. It is built once for the log and again
                    // for the directive.
                    String wakeupWordConfig = getWakeUpWordConfig();
                    SpeechFeature.instance.warn(TAG, "updateMainWakeUpWord, wakeupWordConfig is " + wakeupWordConfig);
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        engineImpl.sendDirective(getEngineHandler(), 1205, getWakeUpWordConfig());
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        return true;
    }

    public boolean updateSubWakeUpWord(@NotNull String wakeUpWord) {
        // The empty string bypasses the word check and clears the secondary word; anything else
        // must be one of the two built-in words.
        if (!"".equals(wakeUpWord) && isWordIllegal(wakeUpWord)) {
            return false;
        }
        // A word that duplicates the main word is rejected, so the two entries never repeat.
        if (wakeUpWord.equals(mainWakeUpWord.getName())) {
            return false;
        }
        subWakeUpWord.setName(wakeUpWord);
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                engine.postToHandler(() -> {
                    String wakeupWordConfig = getWakeUpWordConfig();
                    SpeechFeature.instance.warn(TAG, "updateSubWakeUpWord, wakeupWordConfig is " + wakeupWordConfig);
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        engineImpl.sendDirective(getEngineHandler(), 1205, wakeupWordConfig);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        return true;
    }

    @NotNull
    public String getMainWakeUpWord() {
        return mainWakeUpWord.getName();
    }

    @NotNull
    public String getSubWakeUpWord() {
        return subWakeUpWord.getName();
    }

    public void setWakeUpMode(boolean withoutNotify) {
        WakeUpController.WakeUpDefaults.setWakeUp(this, withoutNotify);
    }

    @Override
    public void triggerWakeUp(boolean withoutNotify, @NotNull String payload) {
        SpeechFeature.instance.warn(TAG, "triggerWakeUp, withoutNotify = " + withoutNotify + ", payload = " + payload);
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                engine.postToHandler(() -> {
                    // Suppression and the pending wake word are set only when the engine's
                    // listener is a FullLinkSpeechEngine. An empty payload leaves any earlier
                    // pending word in place, and directive 1200 is sent either way.
                    FullLinkSpeechEngine messageSubscriber = getMessageSubscriber();
                    if (messageSubscriber != null) {
                        messageSubscriber.setSuppressWakeup(withoutNotify);
                        if (!"".equals(payload)) {
                            messageSubscriber.setPendingWakeWord(payload);
                        }
                    }
                    SpeechEngine engineImpl = getEngineImpl();
                    if (engineImpl != null) {
                        engineImpl.sendDirective(getEngineHandler(), 1200, "");
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public final SpeechMessageCenter getMessageCenter() {
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        if (engineDelegate != null) {
            BaseLabEngine engine = engineDelegate.get();
            if (engine != null) {
                return engine.getMessageCenter();
            }
        }
        return null;
    }

    public final FullLinkSpeechEngine getMessageSubscriber() {
        WeakReference<WakeUpEngine> engineDelegate = this.engineDelegate;
        WakeUpEngine engine;
        SpeechMessageSubscriber engineListener;
        if (engineDelegate != null && (engine = engineDelegate.get()) != null) {
            engineListener = engine.getEngineListener();
        } else {
            engineListener = null;
        }
        // Returns null both when no engine is reachable and when its listener is another
        // SpeechMessageSubscriber type.
        return engineListener instanceof FullLinkSpeechEngine ? (FullLinkSpeechEngine) engineListener : null;
    }

    @Nullable
    public final WeakReference<WakeUpEngine> getEngineDelegate$speech_sdk_fullRelease() {
        return engineDelegate;
    }

    public final void setEngineDelegate$speech_sdk_fullRelease(@Nullable WeakReference<WakeUpEngine> engineDelegate) {
        this.engineDelegate = engineDelegate;
    }

    public void getServiceMainWakeUpWord(@NotNull EngineErrorCallback callback) {
        // Disposing the previous subscription drops its callbacks, so only the latest request
        // reports back.
        Disposable getWordDispose = this.getWordDispose;
        if (getWordDispose != null) {
            getWordDispose.dispose();
        }
        PB_QuerySdk$DataQueryReq req = new PB_QuerySdk$DataQueryReq();
        AppAuthInfo authInfo = SpeechSdk.instance.getCallback();
        // Without an auth callback, the key, product and client fields stay unset and the request
        // is still sent.
        if (authInfo != null) {
            req.authKey = authInfo.getAuthKey();
            req.productInfo = authInfo.getProductInfo();
            req.clientInfo = authInfo.getClientInfo();
        }
        QueryApi engine = SpeechSdk.instance.getEngine();
        req.sessionInfo = engine != null ? engine.getSessionInfo() : null;
        PB_QuerySdk$Attribute attribute = new PB_QuerySdk$Attribute();
        attribute.name = STR_WAKEUP_WORD;
        attribute.type = TYPE_STRING;
        req.attributes = CollectionsKt.listOf(attribute);
        // retry(2) resubscribes up to twice, allowing at most three attempts before the error
        // consumer runs. Subscription and delivery both use the scheduler from
        // ConfigHolder.getConfig().
        this.getWordDispose = ApiClient.query(req)
                .retry(2L)
                .subscribeOn(ConfigHolder.getConfig())
                .observeOn(ConfigHolder.getConfig())
                .subscribe(new WakeUpWordSuccessConsumer(callback), new WakeUpWordErrorConsumer(callback));
    }

    private boolean isWordIllegal(String word) {
        // True for anything other than the two built-in words, including null and the empty
        // string.
        return !WAKEUP_WORD_0.equals(word) && !WAKEUP_WORD_1.equals(word);
    }

    public static final class Companion {
        public Companion() {}
    }
}
