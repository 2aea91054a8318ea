/*
 * Creates a TTVideoEngine for the player and configures it with fixed integer options, with values
 * read from the shared VideoConfig, with two more options only when dash is enabled, with engine
 * logging in debug builds and with a NetworkClient for its requests.
 */
package app.media;

import android.content.Context;

import app.common2.BuildUtils;
import app.common.ViewContextKt;

import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import player.network.NetworkClient;
import app.media.video.kit.api.PlayListener;
import com.ss.ttvideoengine.VideoEngineListener;
import k.r0.b.a0.playconfig.PlayConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoEngineFactory implements PlayListener {
    @Override
    @NotNull
    public TTVideoEngine createEngine(@Nullable Context context, int engineType,
      @Nullable PlayConfig playConfig, @Nullable VideoEngineListener engineListener) {
        TTVideoEngine ttVideoEngine = new TTVideoEngine(context, engineType);
        // Config values are read once here and passed as ints, so later config changes do not
        // reach this engine.
        VideoConfig videoConfig = VideoConfig.instance;
        ttVideoEngine.setIntOption(313, 1);
        ttVideoEngine.setIntOption(424, 0);
        ttVideoEngine.setIntOption(425, 2);
        ttVideoEngine.setIntOption(18, 1);
        ttVideoEngine.setIntOption(11, videoConfig.getLoadingMaxTime());
        ttVideoEngine.setIntOption(204, videoConfig.getSkipFindStreamInfo());
        ttVideoEngine.setIntOption(420, videoConfig.getIndexCache());
        boolean isHardDecode = videoConfig.isHardDecode();
        // The option takes an int, so true maps to 1 and false to 0.
        ttVideoEngine.setIntOption(7, isHardDecode ? 1 : 0);
        Boolean dashEnabled = videoConfig.isDashEnabled();
        // A null dash setting counts as disabled, leaving both options below unset.
        if (dashEnabled != null && dashEnabled.booleanValue()) {
            ttVideoEngine.setIntOption(17, 1);
            ttVideoEngine.setIntOption(33, 1);
        }

        ttVideoEngine.setIntOption(160, 1);
        // Engine logging is switched on only when the app reports debug enabled.
        if (BuildUtils.isDebugEnable(BaseApplication.Companion.getInstance())) {
            TTVideoEngineLog.turnOn(1, 1);
        }

        ttVideoEngine.setNetworkClient(new NetworkClient());
        return ttVideoEngine;
    }
}
