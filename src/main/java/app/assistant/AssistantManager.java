/*
 * Bridges the speech service and the assistant UI. Once registerNluCallbacks has subscribed it,
 * each dialog, recognition and voice-activity callback becomes an AssistantEvent on EventBus and
 * is logged. Wake-ups set an input mode on the model and show the assistant view. Recognized
 * commands go to the shared CommandRouter before the model learns the outcome. The view is created
 * lazily, as a floating window when overlays may be drawn and as a fragment otherwise, and it
 * receives this manager's listener set.
 */
package app.assistant;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.fenrozo.business.voiceassistant.page.VaFragment;
import com.fenrozo.business.voiceassistant.receiver.ScreenOffBroadcastReceiver;
import com.fenrozo.common.utility.context.BaseApplication;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import app.voiceassist.command.CommandRouter;
import app.assistant.model.AssistantModel;
import app.assistant.processor.AssistantProcessor;
import app.window.AssistantLog;
import app.assistant.report.UsageTracker;
import app.voiceassist.ui.AssistantView;
import app.voiceassist.ui.AssistantWindowContainer;
import app.speech.AppContextHolder;
import app.speech.CommandHandler;
import app.speech.SpeechCallback;
import app.speech.SpeechCommand;
import app.speech.SpeechErrorCode;
import app.speech.SpeechService;
import app.speech.TtsPlayerListener;
import app.speech.WakeUpState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class AssistantManager implements SpeechCallback, CommandHandler,
        app.voiceassist.command.CommandHandler, TtsPlayerListener, SpeechService.InitListener {

    /**
     * Always the shared CommandRouter singleton, so processors added through this manager are the
     * ones handle dispatches to.
     */
    public final CommandRouter processors;

    /**
     * Last isHint flag from onNluResult; it starts true until the first result arrives.
     */
    public boolean hint;

    /**
     * Null until the first ensureView; replaced later when a window no longer has overlay
     * permission.
     */
    public AssistantView view;

    /**
     * Built by ModelFactory on the first getModel call and reused afterwards; Kotlin's default
     * lazy mode synchronizes that first creation.
     */
    public final Lazy<AssistantModel> model = LazyKt.lazy(ModelFactory.instance);

    /**
     * Copy-on-write set: adding the same listener twice keeps one entry, and iteration works on a
     * snapshot that concurrent add or remove calls do not disturb.
     */
    public final CopyOnWriteArraySet<AssistantListener> listeners;

    public final AssistantModel getModel() {
        return model.getValue();
    }

    public AssistantManager() {
        processors = CommandRouter.INSTANCE;
        hint = true;
        listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * The context argument is only null-checked; the receiver is registered on the holder's
     * application context, and each call registers a fresh receiver.
     */
    public void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        registerScreenOffReceiver();
    }

    public final void addListener(@NotNull AssistantListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        CopyOnWriteArraySet<AssistantListener> set = this.listeners;
        set.add(listener);
    }

    public final void removeListener(@NotNull AssistantListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    @Override
    public void onDialogEnd() {
        // Posts the shared event before logging; the other speech callbacks below follow the same
        // order.
        EventBus.INSTANCE.post(AssistantEvent.DialogEndEvent.instance);
        AssistantLog.INSTANCE
                .log("onDialogEnd");
    }

    @Override
    public void onVadTimeout() {
        EventBus.INSTANCE.post(AssistantEvent.VadTimeoutEvent.instance);
        AssistantLog.INSTANCE
                .log("onVadTimeout");
    }

    @Override
    public void onDialogStart() {
        EventBus.INSTANCE.post(AssistantEvent.DialogStartEvent.instance);
        AssistantLog.INSTANCE.log("onDialogStart");
    }

    @Override
    public void onAsrResult() {
        EventBus.INSTANCE.post(AssistantEvent.AsrResultEvent.instance);
        AssistantLog.INSTANCE.log("onAsrResult");
    }

    @Override
    public void onVadStart() {
        EventBus.INSTANCE.post(AssistantEvent.VadStartEvent.instance);
        AssistantLog.INSTANCE.log("onVadStart");
    }

    @Override
    public void onVadEnd() {
        EventBus.INSTANCE.post(AssistantEvent.VadEndEvent.instance);
        AssistantLog.INSTANCE.log("onVadEnd");
    }

    public final boolean hasOverlayPermission() {
        boolean bRet = true;
        // Below API 23 overlay permission comes with the install, so true is returned without
        // asking Settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bRet = Settings.canDrawOverlays(BaseApplication.Companion.getContext());
        }
        return bRet;
    }

    @NotNull
    public final VoiceAssistant.SceneType getViewType() {
        // Checks VaFragment before AssistantWindowContainer; a null view maps to NONE and any
        // other AssistantView kind maps to UNKNOWN.
        return (view == null) ?
                VoiceAssistant.SceneType.NONE :
                ((view instanceof VaFragment) ?
                        VoiceAssistant.SceneType.FRAGMENT :
                        ((view instanceof AssistantWindowContainer) ?
                                VoiceAssistant.SceneType.WINDOW :
                                VoiceAssistant.SceneType.UNKNOWN));
    }

    /**
     * Keeps an existing fragment, or a window while overlays are allowed;
     * otherwise creates a window or, without overlay permission, a fragment.
     */
    public final void ensureView() {
        AssistantView assistantView = this.view;
        boolean flag = assistantView != null;
        // Example: a window exists but overlay permission was revoked, so the condition holds and,
        // with permission still false, a new VaFragment replaces it. An existing fragment is kept
        // even after permission is granted.
        if (!flag || (!(assistantView instanceof VaFragment) && !hasOverlayPermission())) {

            this.view = hasOverlayPermission() ? AssistantWindowContainer.FACTORY.create(listeners) : new VaFragment(listeners);
        }
    }

    public final boolean getHint() {
        return hint;
    }

    public final void registerScreenOffReceiver() {
        // Screen-off and screen-on broadcasts both go to the same receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        Context context = AppContextHolder.instance.getAppContext();
        context.registerReceiver(new ScreenOffBroadcastReceiver(), filter);
    }

    public final void registerNluCallbacks() {
        // These four registrations route the speech service's speech, command, TTS and init
        // callbacks to this manager.
        SpeechService.INSTANCE.addSpeechListener(this);
        SpeechService.INSTANCE.addNluListener(this);
        SpeechService.INSTANCE.addTtsListener(this);
        SpeechService.INSTANCE.addInitListener(this);
    }

    /* TtsPlayerListener */
    @Override
    public void onTTSPlayerBegin() {}

    @Override
    public void onTTSPlayerEnd() {
        // The model's TTS span ends when playback finishes but begins when the request starts
        // (onTTSRequestBegin); player errors and request end leave the model untouched.
        getModel().onTtsEnd();
    }

    @Override
    public void onTTSPlayerError() {}

    @Override
    public void onTTSRequestBegin() {
        getModel().onTtsBegin();
    }

    @Override
    public void onTTSRequestEnd() {}
    /* End TtsPlayerListener */

    /* SpeechCallback */
    @Override
    public void onWakeUp(@NotNull WakeUpState weakUp) {
        Intrinsics.checkNotNullParameter(weakUp, "weakUp");
        AssistantLog.INSTANCE.log("onWakeUp");
        // Voice takes precedence over button when both flags are set; with neither flag, the
        // wake-up counts as SCREEN.
        AssistantModel.InputMode inputMode = (weakUp.getByVoice())
                ? AssistantModel.InputMode.VOICE
                : (weakUp.getByButton())
                ? AssistantModel.InputMode.BUTTON
                : AssistantModel.InputMode.SCREEN;
        getModel().setInputMode(inputMode);
        showView(weakUp);
    }

    public void hideView(boolean force) {
        AssistantView assistantView = view;
        // With no view created yet this does nothing.
        if (assistantView != null) {
            assistantView.hideAssistant();
        }
    }

    public final void showView(WakeUpState state) {
        // Runs first so that a view exists, or is swapped to match overlay permission, before
        // showAssistant; the usage tracker counts every show request.
        ensureView();
        AssistantView assistantView = this.view;
        if (assistantView != null) {
            assistantView.showAssistant(state);
        }
        UsageTracker.INSTANCE.track();
    }

    /* SpeechCallback */
    @Override
    public void onAsrPartial(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        EventBus.INSTANCE.post(new AssistantEvent.AsrPartialEvent(text));
        AssistantLog.INSTANCE.log("onAsrPartial text: " + text);
    }

    @Override
    public void onDialogError(@NotNull SpeechErrorCode speechDialogErrorType) {
        Intrinsics.checkNotNullParameter(speechDialogErrorType, "speechDialogErrorType");
        EventBus.INSTANCE.post(new AssistantEvent.DialogErrorEvent(speechDialogErrorType));
        AssistantLog.INSTANCE.log("onDialogError");
    }

    @Override
    public void onNluResult(boolean isHint) {
        // Stored before any hiding so getHint reflects the latest result; a non-hint result closes
        // the assistant view.
        hint = isHint;
        if (!isHint) {
            // Mask 1 marks force as defaulted, so hideView runs with force set to false.
            hideView$default(this, false, 1, null);
        }
        AssistantLog.INSTANCE.log("onNluResult isHint: " + isHint);
    }

    @Override
    public boolean handle(@NotNull SpeechCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // The model is told the outcome whether or not a processor took the command, together with
        // its domain, recognized text, slot and message id.
        boolean handled = CommandRouter.INSTANCE.dispatch(command);
        getModel().onSpeechCommand(handled, command.getDomain(), command.getAsrText(), command.getSlot(), command.getMessageId());
        return handled;
    }

    public void addProcessors(@NotNull Collection<? extends AssistantProcessor> processors) {
        Intrinsics.checkNotNullParameter(processors, "processors");
        this.processors.registerAll(processors);
    }

    public void addProcessor(@NotNull AssistantProcessor processor) {
        Intrinsics.checkNotNullParameter(processor, "processor");
        processors.register(processor);
    }

    public static void hideView$default(AssistantManager manager, boolean force, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: " +
                            "forceCloseAssistant"
            );
        }
        // Bit 1 of mask replaces force with false; a non-null marker throws
        // UnsupportedOperationException before this point.
        manager.hideView((mask & 1) != 0 ? false : force);
    }

    /* InitListener */
    @Override
    public void onInitSuccess() {
        // Speech-engine readiness is forwarded to AssistantInitializer; an init failure is
        // ignored.
        AssistantInitializer.INSTANCE.onSpeechInit();
    }

    @Override
    public void onInitFailure() {
    }
}
