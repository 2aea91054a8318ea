/*
 * Declares the classroom settings groups callers read: one getter per group, each returning a
 * typed config object, plus one boolean flag. The implementation caches each object under its
 * storage key and re-parses it after updated JSON arrives.
 */
package com.edu.classroom.base.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;

import app.classroom.settings.AudioConfig;
import app.classroom.settings.BoardRenderConfig;
import app.classroom.settings.ClassroomDebugConfig;
import app.classroom.settings.CocosPreloadConfig;
import app.classroom.settings.CommentConfig;
import app.classroom.settings.EnvSettings;
import app.classroom.settings.FastModeConfig;
import app.classroom.settings.FeatureFlags;
import app.classroom.settings.GroupNameConfig;
import app.classroom.settings.MonitorConfig;
import app.classroom.settings.PlayerOptimizeConfig;
import app.classroom.settings.PreloadConfig;
import app.classroom.settings.ProbeConfig;
import app.classroom.settings.SoundpoolConfig;
import app.classroom.settings.VideoConfigParser;
import app.classroom.settings.VideoPreloadConfig;
import app.classroom.settings.BlockListConfig;
import app.classroom.settings.WsChannelConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Both attributes name "classroom_core_settings", the same name the implementation uses to fetch
 * its settings source and to check the version store.
 */
@Settings(
        settingsId = "classroom_core_settings",
        storageKey = "classroom_core_settings"
)
public interface ClassroomCoreSettings extends ISettings {
    @NotNull
    BoardRenderConfig boardSettings();

    @NotNull
    WsChannelConfig channelSettings();

    @NotNull
    BlockListConfig classGameSettings();

    @NotNull
    GroupNameConfig classGrouingSettings();

    @NotNull
    CommentConfig classImSettings();

    @NotNull
    SoundpoolConfig classMediaplayerSettings();

    @NotNull
    CocosPreloadConfig classResourceManagerSettings();

    @NotNull
    VideoPreloadConfig classVideoSettings();

    @NotNull
    EnvSettings classroomEnvSettings();

    @NotNull
    PreloadConfig coursewareSettings();

    @NotNull
    FeatureFlags fsmDiffSettings();

    @NotNull
    FastModeConfig getClassroomPlaybackSettings();

    @NotNull
    ProbeConfig getDeviceDetectInterval();

    boolean isUseHardCode();

    @NotNull
    MonitorConfig lagMonitorSettings();

    @NotNull
    PlayerOptimizeConfig roomSettings();

    @NotNull
    AudioConfig rtcSettings();

    @NotNull
    VideoConfigParser ttPlayerSettings();

    @NotNull
    ClassroomDebugConfig webViewSettings();
}
