/*
 * Tracks whether a wired headset or headphones are attached and tells the speech engine when that
 * changes. A one-time device scan seeds the shared static flag, and a plug receiver keeps it
 * current afterwards. Both feed updateHeadsetState, the only writer of the flag, which posts event
 * 24 to the SDK event router on each real transition. The scan and the receiver registration both
 * need SpeechSdk to expose an engine listener with a context when this class loads.
 */
package com.q.speech_sdk.dispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import org.jetbrains.annotations.Nullable;

import app.sdk.config.LoginSession;
import sdk.speech.core.SpeechSdk;
import app.model.copy.SpeechFeature;
import app.speech.query.SpeechMessageCenter;

/**
 * Holds the wired-headset state in a static flag. Class init seeds the flag from the current audio
 * devices, then registers for plug broadcasts.
 */
public final class HeadPhoneEventRegister {
    public static boolean headsetConnected;
    public static final HeadPhoneEventRegister INSTANCE = new HeadPhoneEventRegister();
    /**
     * Declared ahead of the static block because static initializers run in text order, and the
     * block must register a non-null receiver.
     */
    public static BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            // Intents without a state extra are skipped. Otherwise any nonzero state, such as 1,
            // counts as connected, and 0 counts as disconnected.
            if (intent != null && Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                SpeechFeature.instance.warn("HeadPhoneEventRegister", "onReceive", "headset changed: " + state);
                HeadPhoneEventRegister.INSTANCE.updateHeadsetState(state != 0);
            }
        }
    };

    static {
        INSTANCE.updateHeadsetState(INSTANCE.hasWiredHeadset());
        LoginSession engineListener = SpeechSdk.instance.getEngineListener();
        // With no listener or context, no receiver is registered, so the flag keeps its seeded
        // value from then on.
        if (engineListener != null) {
            Context context = engineListener.getContext();
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_HEADSET_PLUG);
                context.registerReceiver(headsetReceiver, filter);
            }
        }
    }

    public final void updateHeadsetState(boolean state) {
        // A report matching the current value posts nothing; a broadcast repeating the seeded
        // state is one example.
        if (headsetConnected != state) {
            headsetConnected = state;
            // notify the engine that the headphone state changed so it re-initializes
            SpeechMessageCenter.postMessage$default(SpeechSdk.instance.getEventRouter(), 24, null, 2, null);
            SpeechFeature.instance.warn("HeadPhoneEventRegister", "onReceive", "do re-init");
        }
    }

    public final boolean getHeadsetConnected() {
        return headsetConnected;
    }

    /**
     * Always false below API M, and also false without a context or AudioManager. Input and output
     * devices are scanned, and the first wired headset or headphones entry returns true.
     */
    public final boolean hasWiredHeadset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoginSession engineListener = SpeechSdk.instance.getEngineListener();
            Context context;
            Object systemService;
            if (engineListener != null && (context = engineListener.getContext()) != null) {
                systemService = context.getSystemService(Context.AUDIO_SERVICE);
            } else {
                systemService = null;
            }
            AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
            if (audioManager != null) {
                for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_ALL)) {
                    int infoType = info.getType();
                    SpeechFeature.instance.warn("HeadPhoneEventRegister", "headsetStatus: infoType = " + infoType);
                    // Only these two wired types match; any other device type, Bluetooth for
                    // example, leaves the result false.
                    if (infoType == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                        return true;
                    } else if (infoType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
