/*
 * Settings listener that pushes finger crop settings into FingerSdkInitializer: each update
 * re-reads the settings and passes the not-mirror device list plus four width-height pairs.
 * FingerIdListener registers the shared instance.
 */
package com.fenrozo.business.main.init;

import finger.bralarix.FingerSdkInitializer;
import app.lifecycle.core.settings.SettingsAccessor;
import app.lifecycle.core.settings.model.CropSettings;
import app.settings3.SettingsUpdateListener;
import app.settings3.api.SettingsData;

import kotlin.Pair;

public final class FingerPreloadAction implements SettingsUpdateListener {
    public static final FingerPreloadAction INSTANCE = new FingerPreloadAction();

    @Override
    public final void onSettingsUpdated(SettingsData settingsEvent) {
        // The incoming event is not read; the values always come from SettingsAccessor.
        CropSettings fingerSettings = SettingsAccessor.instance.getFingerSettings();
        // Pair order is horizontal word, vertical word, horizontal sentence, vertical sentence,
        // each as (width, height); e.g. a horizontal word crop of width 0.8 and height 0.3 becomes
        // Pair(0.8f, 0.3f).
        FingerSdkInitializer.INSTANCE.setRecognitionRatios(fingerSettings.getNotMirrorDevices(), new Pair<Float, Float>(Float.valueOf(fingerSettings.getHorizontalWordCropWidth()), Float.valueOf(fingerSettings.getHorizontalWordCropHeight())), new Pair<Float, Float>(Float.valueOf(fingerSettings.getVerticalWordCropWidth()), Float.valueOf(fingerSettings.getVerticalWordCropHeight())), new Pair<Float, Float>(Float.valueOf(fingerSettings.getHorizontalSentenceCropWidth()), Float.valueOf(fingerSettings.getHorizontalSentenceCropHeight())), new Pair<Float, Float>(Float.valueOf(fingerSettings.getVerticalSentenceCropWidth()), Float.valueOf(fingerSettings.getVerticalSentenceCropHeight())));
    }
}
