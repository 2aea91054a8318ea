/*
 * Pauses the shared VoiceAssistant engine when the screen turns off and resumes it when the screen
 * turns on; in the WINDOW scene the engine is also marked not ready before pausing.
 */
package com.fenrozo.business.voiceassistant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.assistant.VoiceAssistant;

import org.jetbrains.annotations.Nullable;

/**
 * 设备亮屏暗屏会调用onReceive
 */
public final class ScreenOffBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // A null intent or action becomes an empty string, which matches neither branch, so the
        // call does nothing.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            action = "";
        }
        // 关闭屏幕
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (VoiceAssistant.INSTANCE.getSceneType() == VoiceAssistant.SceneType.WINDOW) {
                VoiceAssistant.INSTANCE.setEngineReady(false);
            }
            VoiceAssistant.INSTANCE.pauseEngine();
        }
        // 亮屏
        else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            VoiceAssistant.INSTANCE.resumeEngine();
        }
    }
}
