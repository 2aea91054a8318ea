/*
 * Click handler for the player view: it first runs the view's optional click callback, then logs a
 * debug line only if the wave is not animating and the view's formatter returns a non-null string.
 */
package com.fenrozo.business.valnetro.baike.widget;

import android.view.View;

import com.bytedance.common.utility.Logger;

import k.c0.a.y.c.callback.Formatting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayClickListener implements View.OnClickListener {
    public final VoicePlayerView playerView;

    public PlayClickListener(VoicePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View it) {
        boolean isPlaying = false;
        Function0<Unit> onPlayerClick = playerView.onPlayerClick;
        if (onPlayerClick != null) {
            onPlayerClick.invoke();
        }

        // The waving flag is read after the callback has run, so it reflects any start or stop the
        // callback performed.
        if (!playerView.waving) {
            isPlaying = true;
        }

        Formatting.Formatter controller = playerView.controller;
        // The formatter is asked only when one is set, and its result is used only to decide
        // whether to log.
        String playFormatter = controller != null ? controller.format(playerView) : null;
        if (isPlaying && playFormatter != null) {
            Logger.d("BaikeTtsPlayerView", "start to play baike tts");
        }

    }
}
