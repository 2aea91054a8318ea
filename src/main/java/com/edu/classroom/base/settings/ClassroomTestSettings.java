/*
 * Declares the two settings values this module reads, bound by annotation to the
 * "classroom_core_settings" source and the "classroom_test_settings" storage key.
 */
package com.edu.classroom.base.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;

import app.classroom.settings.TestConfig;

import org.jetbrains.annotations.NotNull;

@Settings(
        settingsId = "classroom_core_settings",
        storageKey = "classroom_test_settings"
)
public interface ClassroomTestSettings extends ISettings {
    @NotNull
    TestConfig getTestSettings();

    int getTestIntSettings();
}
