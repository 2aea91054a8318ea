/*
 * Startup task that brings up speech and the voice assistant once the device and install IDs
 * exist. Inside a traced section, run only logs and registers a DidAndIidListener, so none of the
 * setup has to be done when run returns. The callback first initialises SpeechManager with the
 * app-log config and SpeechConfigAction, then VoiceAssistant with the channel, and last registers
 * processors from the dictionary, finger-word and chat services. Processors are therefore added
 * only after VoiceAssistant.init in that callback.
 */
package com.fenrozo.business.main.init;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.chat.IChatService;
import com.fenrozo.commonbusiness.service.dictionary.IValneTroService;
import com.fenrozo.commonbusiness.service.fingerword.IFingerService;

import app.assistant.VoiceAssistant;
import app.assistant.processor.AssistantProcessor;
import app.init.service.AppLogConfigFactory;
import app.speech.SpeechManager;
import app.startup3.InitTraceUtil;
import app.common.DeviceIdHelper;
import app.common.DidAndIidListener;
import app.service.locator.ServiceLocator;
import core.platform.startup.task.impl.AppTask;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class InitSpeechTask extends AppTask {

    /**
     * Serves both as the trace-section name and as the log tag.
     */
    public final String tag = "InitSpeechTask";

    /**
     * Adds processors in a fixed order: an empty list, then the IValneTroService voice processors,
     * then the IFingerService ones, then the single chat processor.
     */
    public final void registerProcessors() {
        VoiceAssistant.INSTANCE.addProcessors(CollectionsKt.listOf(new AssistantProcessor[0]));
        VoiceAssistant.INSTANCE.addProcessors(ServiceLocator.getService(IValneTroService.class).getVoiceProcessors());
        VoiceAssistant.INSTANCE.addProcessors(ServiceLocator.getService(IFingerService.class).getVoiceProcessors());
        VoiceAssistant.INSTANCE.addProcessor(ServiceLocator.getService(IChatService.class).getChatProcessor());
    }

    @Override
    public void run() {
        InitTraceUtil.INSTANCE.traceSection(tag, new Function0<Unit>() {

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                Logger.i(InitSpeechTask.this.tag, "InitSpeechTask run openSpeech");
                DeviceIdHelper.INSTANCE.addIidListener(new DidAndIidListener() {

                    @Override
                    public void onDidAndIidReady(@NotNull String deviceId, @NotNull String installId) {
                        Logger.i(InitSpeechTask.this.tag, "InitSpeechTask run openSpeech onIdGet deviceId: " + deviceId);
                        // SpeechConfigAction supplies the enabled and active switch values read
                        // from settings.
                        SpeechManager.instance.init(AppLogConfigFactory.createConfig(), SpeechConfigAction.INSTANCE);
                        VoiceAssistant.INSTANCE.init(BaseApplication.INSTANCE.getChannel());
                        InitSpeechTask.this.registerProcessors();
                    }
                });
            }
        });
    }
}
