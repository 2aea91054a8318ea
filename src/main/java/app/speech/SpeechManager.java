/*
 * Drives speech startup in steps. init stores the SDK config in a static field and lets the caller
 * adjust the shared SpeechSwitches through the block. It then checks the application context and
 * calls initSdk. initSdk registers a DeviceIdListener, and once the device id is ready that
 * listener calls initQSpeech, which builds the signal config and calls SpeechService.init.
 */
package app.speech;

import com.fenrozo.common.utility.context.BaseApplication;
import com.q.speech.api.QSpeechConfig;

import org.jetbrains.annotations.NotNull;

import app.common.DeviceIdHelper;
import app.context.ContextHolder;
import app.sdk.config.SdkConfig;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechManager {
    @NotNull
    public static final SpeechManager instance = new SpeechManager();
    /**
     * Static and set only by init. initQSpeech throws while it is still unset.
     */
    public static SdkConfig qConfig;
    @NotNull
    public static final SpeechSwitches config = new SpeechSwitches();

    @NotNull
    public final SpeechSwitches getConfig() {
        return config;
    }

    public final void initSdk() {
        // With no config yet, nothing is registered, so initQSpeech is never triggered from here.
        if (qConfig != null) {
            DeviceIdHelper.INSTANCE.addDidListener(new DeviceIdListener());
        }
    }

    public final void initQSpeech() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        // A fixed signal configuration of six integer settings, passed to the builder as-is.
        QSpeechConfig qSpeechConfig = new QSpeechConfig.Builder().setSignalConfig(MapsKt.mapOf(TuplesKt.to("channel", 1),
                TuplesKt.to("recorder_preset", 3),
                TuplesKt.to("weave_channel", 1),
                TuplesKt.to("signal_mode", 0),
                TuplesKt.to("signal_in_mic_num", 1),
                TuplesKt.to("signal_out_mic_num", 1))).build();
        SpeechService speechService = SpeechService.INSTANCE;
        SdkConfig sdkConfig = qConfig;
        if (sdkConfig != null) {
            speechService.init(application, sdkConfig, qSpeechConfig, SpeechReadyCallback.INSTANCE, SpeechEndCallback.INSTANCE);
        } else {
            // Reached only if initQSpeech runs before init has stored qConfig.
            Intrinsics.throwUninitializedPropertyAccessException("qConfig");
            throw null;
        }
    }

    public final void init(@NotNull SdkConfig qSDKConfig, @NotNull Function1<? super SpeechSwitches, Unit> block) {
        Intrinsics.checkNotNullParameter(qSDKConfig, "qSDKConfig");
        Intrinsics.checkNotNullParameter(block, "block");
        // qConfig is set before initSdk runs, so initSdk's null check passes on this path. The
        // block runs first, so switch changes are in place before startup begins.
        qConfig = qSDKConfig;
        block.invoke(config);
        ContextHolder.INSTANCE.init(BaseApplication.Companion.getInstance());
        initSdk();
    }
}
