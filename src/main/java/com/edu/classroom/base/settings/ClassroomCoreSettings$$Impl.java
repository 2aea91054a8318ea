/*
 * Serves the classroom's settings groups to callers, each as a typed config object built lazily
 * from a JSON string kept in SettingsStorage. Every getter follows the same path. It returns the
 * object cached under its storage key in mCachedSettings. On a miss, it parses the stored string,
 * or builds a default when storage lacks the key, and caches any non-null result. Config, parser
 * and factory objects all come from mInstanceCreator through ConfigHelper. updateSettings is the
 * writer: it picks a SettingsSource and copies each known key's JSON into storage. It drops that
 * key's cached object so the next getter call re-parses it, then commits storage and records the
 * raw text in the version store.
 */
package com.edu.classroom.base.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import apm.core.EnsureHelper;

import app.framework.sdk.core.settings.api.SettingsStorage;
import app.framework.sdk.core.settings.api.SettingsSource;
import app.framework.sdk.core.settings.api.exposed.ExposedManager;
import app.framework.sdk.core.settings.internal.AppContext;
import app.framework.sdk.core.settings.internal.ConfigCreator;
import app.framework.sdk.core.settings.internal.ConfigHelper;
import app.framework.sdk.core.settings.internal.JsonUtils;
import app.framework.sdk.core.settings.internal.SettingsSourceProvider;
import app.framework.sdk.core.settings.internal.SettingsVersionStore;

import app.classroom.settings.AudioConfig;
import app.classroom.settings.BlockListConfig;
import app.classroom.settings.BlockListConfigProvider;
import app.classroom.settings.BoardRenderConfig;
import app.classroom.settings.BoardRenderConfigParser;
import app.classroom.settings.CocosConfigFactory;
import app.classroom.settings.CocosPreloadConfig;
import app.classroom.settings.CocosPreloadConfigFactory;
import app.classroom.settings.CommentConfig;
import app.classroom.settings.CommentConfigProvider;
import app.classroom.settings.DebugConfigProvider;
import app.classroom.settings.DiskCacheConfigProvider;
import app.classroom.settings.EnvSettings;
import app.classroom.settings.EnvSettingsProvider;
import app.classroom.settings.FastModeConfig;
import app.classroom.settings.FastModeConfigParser;
import app.classroom.settings.FastModeConfigProvider;
import app.classroom.settings.FeatureFlags;
import app.classroom.settings.FeatureFlagsFactory;
import app.classroom.settings.GroupNameConfig;
import app.classroom.settings.InteractionConfigParser;
import app.classroom.settings.InteractionConfigProvider;
import app.classroom.settings.KeynotePreloadConfigParser;
import app.classroom.settings.LegoConfigFactory;
import app.classroom.settings.LegoConfigProvider;
import app.classroom.settings.MonitorConfig;
import app.classroom.settings.MonitorConfigParser;
import app.classroom.settings.MonitorConfigProvider;
import app.classroom.settings.PlayerOptimizeConfig;
import app.classroom.settings.PlayerOptimizeConfigParser;
import app.classroom.settings.PreloadConfig;
import app.classroom.settings.ProbeConfig;
import app.classroom.settings.ProbeConfigFactory;
import app.classroom.settings.ProviderConfigFactory;
import app.classroom.settings.QuizConfigFactory;
import app.classroom.settings.RetestConfigParser;
import app.classroom.settings.RetestConfigProvider;
import app.classroom.settings.SocketConfigProvider;
import app.classroom.settings.SoundpoolConfig;
import app.classroom.settings.VideoConfigParser;
import app.classroom.settings.VideoPreloadConfig;
import app.classroom.settings.VideoPreloadConfigParser;
import app.classroom.settings.ClassroomDebugConfig;
import app.classroom.settings.WsChannelConfig;
import app.classroom.settings.WsChannelConfigParser;

import org.json.JSONObject;

/**
 * All three maps are ConcurrentHashMap, so getters can run on several threads. Two threads that
 * miss the cache for the same key at once may each parse or build an object, and the later put
 * replaces the earlier one.
 */
public class ClassroomCoreSettings$$Impl implements ClassroomCoreSettings {
    /**
     * Assigned in the static block. updateSettings compares the stored version for this class's
     * key with the same number written there as a literal, and writes VERSION back when it takes a
     * fresh source.
     */
    public static final int VERSION;
    public static final Gson GSON;
    public final ConcurrentHashMap<String, Object> mStickySettings;
    public final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Parsed config objects keyed by their storage key; for example, "classroom_rtc_settings" maps
     * to an AudioConfig. ConcurrentHashMap rejects null values, so getters only put non-null
     * results here. updateSettings removes a key's entry whenever it rewrites that key in storage.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings;
    /**
     * Holds the raw JSON strings and the user_hardcode flag, and may be null. When it is null,
     * each getter falls back to its default object, isUseHardCode returns true, and updateSettings
     * writes nothing.
     */
    public SettingsStorage mStorage;
    /**
     * Read only by updateSettings. It decides whether the version is recorded on a version change,
     * and whether a fresh source is fetched when the versions agree but the store does not match.
     */
    public ExposedManager mExposedManager;
    /**
     * Turns a requested class into a new instance of that class, or null for any class it does not
     * list. Every getter passes it to ConfigHelper.createInstance to obtain its parser, factory or
     * config object.
     */
    public final ConfigCreator mInstanceCreator;
    /**
     * May be null, so each report call is guarded. Reporting never changes the value a getter
     * returns.
     */
    public IEnsure iEnsure;

    /**
     * Starts with empty maps and keeps the given storage, which may be null. The exposed manager
     * and the ensurer are obtained at construction time, the manager from the context held by
     * AppContext.
     */
    public ClassroomCoreSettings$$Impl(SettingsStorage storage) {
        this.mStickySettings = new ConcurrentHashMap();
        this.mTransientSettings = new ConcurrentHashMap();
        this.mCachedSettings = new ConcurrentHashMap();
        this.mInstanceCreator = new ConfigCreator() {
            @Override
            public <T> T create(Class<T> rawType) {
                // Each branch compares the class with ==, so only these exact classes match. A
                // subclass of a listed type falls through to the null return.
                if (rawType == LegoConfigProvider.class) {
                    return (T) new LegoConfigProvider();
                } else if (rawType == AudioConfig.class) {
                    return (T) new AudioConfig();
                } else if (rawType == SocketConfigProvider.class) {
                    return (T) new SocketConfigProvider();
                } else if (rawType == VideoConfigParser.class) {
                    return (T) new VideoConfigParser();
                } else if (rawType == LegoConfigFactory.class) {
                    return (T) new LegoConfigFactory();
                } else if (rawType == BoardRenderConfigParser.class) {
                    return (T) new BoardRenderConfigParser();
                } else if (rawType == QuizConfigFactory.class) {
                    return (T) new QuizConfigFactory();
                } else if (rawType == VideoPreloadConfigParser.class) {
                    return (T) new VideoPreloadConfigParser();
                } else if (rawType == CocosConfigFactory.class) {
                    return (T) new CocosConfigFactory();
                } else if (rawType == WsChannelConfigParser.class) {
                    return (T) new WsChannelConfigParser();
                } else if (rawType == DiskCacheConfigProvider.class) {
                    return (T) new DiskCacheConfigProvider();
                } else if (rawType == PlayerOptimizeConfigParser.class) {
                    return (T) new PlayerOptimizeConfigParser();
                } else if (rawType == MonitorConfigProvider.class) {
                    return (T) new MonitorConfigProvider();
                } else if (rawType == MonitorConfigParser.class) {
                    return (T) new MonitorConfigParser();
                } else if (rawType == ProbeConfigFactory.class) {
                    return (T) new ProbeConfigFactory();
                } else if (rawType == RetestConfigParser.class) {
                    return (T) new RetestConfigParser();
                } else if (rawType == ProviderConfigFactory.class) {
                    return (T) new ProviderConfigFactory();
                } else if (rawType == PreloadConfig.class) {
                    return (T) new PreloadConfig();
                } else if (rawType == CocosPreloadConfigFactory.class) {
                    return (T) new CocosPreloadConfigFactory();
                } else if (rawType == CocosPreloadConfig.class) {
                    return (T) new CocosPreloadConfig();
                } else if (rawType == BlockListConfigProvider.class) {
                    return (T) new BlockListConfigProvider();
                } else if (rawType == BlockListConfig.class) {
                    return (T) new BlockListConfig();
                } else if (rawType == CommentConfigProvider.class) {
                    return (T) new CommentConfigProvider();
                } else if (rawType == CommentConfig.class) {
                    return (T) new CommentConfig();
                } else if (rawType == RetestConfigProvider.class) {
                    return (T) new RetestConfigProvider();
                } else if (rawType == SoundpoolConfig.class) {
                    return (T) new SoundpoolConfig();
                } else if (rawType == InteractionConfigProvider.class) {
                    return (T) new InteractionConfigProvider();
                } else if (rawType == GroupNameConfig.class) {
                    return (T) new GroupNameConfig();
                } else if (rawType == FeatureFlagsFactory.class) {
                    return (T) new FeatureFlagsFactory();
                } else if (rawType == InteractionConfigParser.class) {
                    return (T) new InteractionConfigParser();
                } else if (rawType == FastModeConfigProvider.class) {
                    return (T) new FastModeConfigProvider();
                } else if (rawType == FastModeConfigParser.class) {
                    return (T) new FastModeConfigParser();
                } else if (rawType == DebugConfigProvider.class) {
                    return (T) new DebugConfigProvider();
                } else if (rawType == KeynotePreloadConfigParser.class) {
                    return (T) new KeynotePreloadConfigParser();
                } else if (rawType == EnvSettingsProvider.class) {
                    return (T) new EnvSettingsProvider();
                } else if (rawType == EnvSettings.class) {
                    return (T) new EnvSettings();
                } else {
                    // Reached for any class not listed above, including a null argument, since
                    // null == X is false in every branch.
                    return null;
                }
            }
        };
        this.mStorage = storage;
        this.mExposedManager = ExposedManager.getInstance(AppContext.getContext());
        this.iEnsure = EnsureHelper.getEnsurer();
    }

    static {
        // The same literal is written out in updateSettings' version checks, so the two values
        // have to change together.
        VERSION = 1538270184;
        GSON = new Gson();
    }

    /**
     * Board rendering config, parsed by BoardRenderConfigParser from the "classroom_board_setting"
     * string. LegoConfigFactory supplies the default when the key is absent or storage is null.
     */
    @Override
    public BoardRenderConfig boardSettings() {
        BoardRenderConfig value = null;
        // containsKey and get are two separate map calls. Since the map never stores null, a null
        // from get means the entry was removed in between, for instance by updateSettings dropping
        // this key.
        if (mCachedSettings.containsKey("classroom_board_setting")) {
            value = (BoardRenderConfig) mCachedSettings.get("classroom_board_setting");
            if (value == null) {
                // The default built for that in-between case is returned without being cached, and
                // the ensurer is told the case was hit.
                value = ConfigHelper.createInstance(LegoConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_board_setting");
                }
            }
        } else {
            // Reached on a cache miss. A stored string wins over the default, and the parser's
            // result is used as returned.
            if (mStorage != null && mStorage.contains("classroom_board_setting")) {
                String json = mStorage.getString("classroom_board_setting");
                value = ConfigHelper.createInstance(BoardRenderConfigParser.class, mInstanceCreator).parse(json);
            } else {
                value = ConfigHelper.createInstance(LegoConfigFactory.class, mInstanceCreator).create();
            }
            // A null result is not cached, so the next call goes back to storage. The null itself
            // is still returned to the caller.
            if (value != null) {
                mCachedSettings.put("classroom_board_setting", value);
            }
        }

        return value;
    }

    /**
     * Web-socket channel config, parsed by WsChannelConfigParser.parse from
     * "classroom_wschannel_setting". CocosConfigFactory builds the default both on a miss without
     * stored data and in the in-between case below.
     */
    @Override
    public WsChannelConfig channelSettings() {
        WsChannelConfig value = null;
        if (mCachedSettings.containsKey("classroom_wschannel_setting")) {
            value = (WsChannelConfig) mCachedSettings.get("classroom_wschannel_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(CocosConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_wschannel_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_wschannel_setting")) {
                String json = mStorage.getString("classroom_wschannel_setting");
                value = ConfigHelper.createInstance(WsChannelConfigParser.class, mInstanceCreator).parse(json);
            } else {
                value = ConfigHelper.createInstance(CocosConfigFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_wschannel_setting", value);
            }
        }

        return value;
    }

    /**
     * Block-list config for "classroom_classgame_settings". Unlike boardSettings, a new
     * BlockListConfig is created and filled in place by its own parseConfig.
     * BlockListConfigProvider supplies the default.
     */
    @Override
    public BlockListConfig classGameSettings() {
        BlockListConfig value = null;
        if (mCachedSettings.containsKey("classroom_classgame_settings")) {
            value = (BlockListConfig) mCachedSettings.get("classroom_classgame_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(BlockListConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_classgame_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_classgame_settings")) {
                String json = mStorage.getString("classroom_classgame_settings");
                // The instance comes from mInstanceCreator's BlockListConfig branch. The parsed
                // object is this same instance, not a value returned by a parser.
                value = ConfigHelper.createInstance(BlockListConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(BlockListConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_classgame_settings", value);
            }
        }

        return value;
    }

    /**
     * Group-name config for "classroom_grouping_settings", created as a GroupNameConfig and filled
     * in place by parseConfig. InteractionConfigProvider.create gives the default.
     */
    @Override
    public GroupNameConfig classGrouingSettings() {
        GroupNameConfig value = null;
        if (mCachedSettings.containsKey("classroom_grouping_settings")) {
            value = (GroupNameConfig) mCachedSettings.get("classroom_grouping_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(InteractionConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_grouping_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_grouping_settings")) {
                String json = mStorage.getString("classroom_grouping_settings");
                value = ConfigHelper.createInstance(GroupNameConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(InteractionConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_grouping_settings", value);
            }
        }

        return value;
    }

    /**
     * Comment config for "classroom_chatroom_settings", filled in place by
     * CommentConfig.parseConfig. CommentConfigProvider gives the default when nothing is stored.
     */
    @Override
    public CommentConfig classImSettings() {
        CommentConfig value = null;
        if (mCachedSettings.containsKey("classroom_chatroom_settings")) {
            value = (CommentConfig) mCachedSettings.get("classroom_chatroom_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(CommentConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_chatroom_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_chatroom_settings")) {
                String json = mStorage.getString("classroom_chatroom_settings");
                value = ConfigHelper.createInstance(CommentConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(CommentConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_chatroom_settings", value);
            }
        }

        return value;
    }

    /**
     * Sound-pool config for "classroom_mediaplayer_settings", filled in place by
     * SoundpoolConfig.parseConfig. RetestConfigProvider.create supplies the default.
     */
    @Override
    public SoundpoolConfig classMediaplayerSettings() {
        SoundpoolConfig value = null;
        if (mCachedSettings.containsKey("classroom_mediaplayer_settings")) {
            value = (SoundpoolConfig) mCachedSettings.get("classroom_mediaplayer_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(RetestConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_mediaplayer_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_mediaplayer_settings")) {
                String json = mStorage.getString("classroom_mediaplayer_settings");
                value = ConfigHelper.createInstance(SoundpoolConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(RetestConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_mediaplayer_settings", value);
            }
        }

        return value;
    }

    /**
     * Cocos preload config for "classroom_resource_manager_settings", filled in place by
     * CocosPreloadConfig.parseConfig. CocosPreloadConfigFactory gives the default.
     */
    @Override
    public CocosPreloadConfig classResourceManagerSettings() {
        CocosPreloadConfig value = null;
        if (mCachedSettings.containsKey("classroom_resource_manager_settings")) {
            value = (CocosPreloadConfig) mCachedSettings.get("classroom_resource_manager_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(CocosPreloadConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_resource_manager_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_resource_manager_settings")) {
                String json = mStorage.getString("classroom_resource_manager_settings");
                value = ConfigHelper.createInstance(CocosPreloadConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(CocosPreloadConfigFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_resource_manager_settings", value);
            }
        }

        return value;
    }

    /**
     * Video preload config for "classroom_class_video_setting", returned by
     * VideoPreloadConfigParser.parse. QuizConfigFactory.create gives the default.
     */
    @Override
    public VideoPreloadConfig classVideoSettings() {
        VideoPreloadConfig value = null;
        if (mCachedSettings.containsKey("classroom_class_video_setting")) {
            value = (VideoPreloadConfig) mCachedSettings.get("classroom_class_video_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(QuizConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_class_video_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_class_video_setting")) {
                String json = mStorage.getString("classroom_class_video_setting");
                value = ConfigHelper.createInstance(VideoPreloadConfigParser.class, mInstanceCreator).parse(json);
            } else {
                value = ConfigHelper.createInstance(QuizConfigFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_class_video_setting", value);
            }
        }

        return value;
    }

    /**
     * Environment settings for "classroom_env_settings". A new EnvSettings is filled in place, but
     * through parse rather than parseConfig. EnvSettingsProvider supplies the default.
     */
    @Override
    public EnvSettings classroomEnvSettings() {
        EnvSettings value = null;
        if (mCachedSettings.containsKey("classroom_env_settings")) {
            value = (EnvSettings) mCachedSettings.get("classroom_env_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(EnvSettingsProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_env_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_env_settings")) {
                String json = mStorage.getString("classroom_env_settings");
                value = ConfigHelper.createInstance(EnvSettings.class, mInstanceCreator);
                value.parse(json);
            } else {
                value = ConfigHelper.createInstance(EnvSettingsProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_env_settings", value);
            }
        }

        return value;
    }

    /**
     * Preload config for "classroom_courseware_setting". When the key is absent or storage is
     * null, ProviderConfigFactory.create builds the object that is cached.
     */
    @Override
    public PreloadConfig coursewareSettings() {
        PreloadConfig value = null;
        if (mCachedSettings.containsKey("classroom_courseware_setting")) {
            value = (PreloadConfig) mCachedSettings.get("classroom_courseware_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(ProviderConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_courseware_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_courseware_setting")) {
                String json = mStorage.getString("classroom_courseware_setting");
                value = ConfigHelper.createInstance(PreloadConfig.class, mInstanceCreator);
                // Parsed in place, by PreloadConfig.parse.
                value.parse(json);
            } else {
                value = ConfigHelper.createInstance(ProviderConfigFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_courseware_setting", value);
            }
        }

        return value;
    }

    /**
     * Feature flags for "classroom_fsm_diff_settings", returned by InteractionConfigParser.parse.
     * FeatureFlagsFactory.create gives the default.
     */
    @Override
    public FeatureFlags fsmDiffSettings() {
        FeatureFlags value = null;
        if (mCachedSettings.containsKey("classroom_fsm_diff_settings")) {
            value = (FeatureFlags) mCachedSettings.get("classroom_fsm_diff_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(FeatureFlagsFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_fsm_diff_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_fsm_diff_settings")) {
                String json = mStorage.getString("classroom_fsm_diff_settings");
                value = ConfigHelper.createInstance(InteractionConfigParser.class, mInstanceCreator).parse(json);
            } else {
                value = ConfigHelper.createInstance(FeatureFlagsFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_fsm_diff_settings", value);
            }
        }

        return value;
    }

    /**
     * Fast-mode config for "classroom_playback_setting", returned by
     * FastModeConfigParser.parseConfig. FastModeConfigProvider.create gives the default.
     */
    @Override
    public FastModeConfig getClassroomPlaybackSettings() {
        FastModeConfig value = null;
        if (mCachedSettings.containsKey("classroom_playback_setting")) {
            value = (FastModeConfig) mCachedSettings.get("classroom_playback_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(FastModeConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_playback_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_playback_setting")) {
                String json = mStorage.getString("classroom_playback_setting");
                value = ConfigHelper.createInstance(FastModeConfigParser.class, mInstanceCreator).parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(FastModeConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_playback_setting", value);
            }
        }

        return value;
    }

    /**
     * Probe config for "classroom_devicedetect_setting", returned by RetestConfigParser.parse.
     * ProbeConfigFactory.create supplies the default.
     */
    @Override
    public ProbeConfig getDeviceDetectInterval() {
        ProbeConfig value = null;
        if (mCachedSettings.containsKey("classroom_devicedetect_setting")) {
            value = (ProbeConfig) mCachedSettings.get("classroom_devicedetect_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(ProbeConfigFactory.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_devicedetect_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_devicedetect_setting")) {
                String json = mStorage.getString("classroom_devicedetect_setting");
                value = ConfigHelper.createInstance(RetestConfigParser.class, mInstanceCreator).parse(json);
            } else {
                value = ConfigHelper.createInstance(ProbeConfigFactory.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_devicedetect_setting", value);
            }
        }

        return value;
    }

    /**
     * Not cached, so storage is read on every call. The result defaults to true when storage is
     * null or holds no "user_hardcode" entry.
     */
    @Override
    public boolean isUseHardCode() {
        if (this.mStorage != null && this.mStorage.contains("user_hardcode")) {
            return this.mStorage.getBoolean("user_hardcode");
        } else {
            return true;
        }
    }

    /**
     * Monitor config stored under "classroom_quality_settings", returned by
     * MonitorConfigParser.parseConfig. MonitorConfigProvider.create gives the default.
     */
    @Override
    public MonitorConfig lagMonitorSettings() {
        MonitorConfig value = null;
        if (mCachedSettings.containsKey("classroom_quality_settings")) {
            value = (MonitorConfig) mCachedSettings.get("classroom_quality_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(MonitorConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_quality_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_quality_settings")) {
                String json = mStorage.getString("classroom_quality_settings");
                value = ConfigHelper.createInstance(MonitorConfigParser.class, mInstanceCreator).parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(MonitorConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_quality_settings", value);
            }
        }

        return value;
    }

    /**
     * Player-optimize config for "classroom_room_setting", returned by
     * PlayerOptimizeConfigParser.parseConfig. DiskCacheConfigProvider.create gives the default.
     */
    @Override
    public PlayerOptimizeConfig roomSettings() {
        PlayerOptimizeConfig value = null;
        if (mCachedSettings.containsKey("classroom_room_setting")) {
            value = (PlayerOptimizeConfig) mCachedSettings.get("classroom_room_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(DiskCacheConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_room_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_room_setting")) {
                String json = mStorage.getString("classroom_room_setting");
                value = ConfigHelper.createInstance(PlayerOptimizeConfigParser.class, mInstanceCreator).parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(DiskCacheConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_room_setting", value);
            }
        }

        return value;
    }

    /**
     * Audio config for "classroom_rtc_settings", filled in place by AudioConfig.parseConfig, with
     * LegoConfigProvider as the default. Example: updateSettings gets {"classroom_rtc_settings":
     * {...}}, writes the inner object's text and drops the cache entry. The next call misses the
     * cache, finds the key in storage, parses a new AudioConfig and caches it. Later calls return
     * that same object until the key is updated again.
     */
    @Override
    public AudioConfig rtcSettings() {
        AudioConfig value = null;
        if (mCachedSettings.containsKey("classroom_rtc_settings")) {
            value = (AudioConfig) mCachedSettings.get("classroom_rtc_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(LegoConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_rtc_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_rtc_settings")) {
                String json = mStorage.getString("classroom_rtc_settings");
                value = ConfigHelper.createInstance(AudioConfig.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(LegoConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_rtc_settings", value);
            }
        }

        return value;
    }

    /**
     * Returns a VideoConfigParser instance for "classroom_ttplayer_setting", filled in place by
     * its own parseConfig. SocketConfigProvider.create gives the default.
     */
    @Override
    public VideoConfigParser ttPlayerSettings() {
        VideoConfigParser value = null;
        if (mCachedSettings.containsKey("classroom_ttplayer_setting")) {
            value = (VideoConfigParser) mCachedSettings.get("classroom_ttplayer_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(SocketConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_ttplayer_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_ttplayer_setting")) {
                String json = mStorage.getString("classroom_ttplayer_setting");
                value = ConfigHelper.createInstance(VideoConfigParser.class, mInstanceCreator);
                value.parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(SocketConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_ttplayer_setting", value);
            }
        }

        return value;
    }

    /**
     * Takes the source to apply, or null to let the version store decide whether to load the
     * provider's "classroom_core_settings" source. Only keys present in that source's JSON are
     * rewritten. Every other stored value and its cached object stay as they are.
     */
    public void updateSettings(SettingsSource settingsSource) {
        SettingsVersionStore versionStore = SettingsVersionStore.getInstance(AppContext.getContext());
        // The resolution below runs only when no source was passed. A caller-supplied source goes
        // straight to the copy step.
        if (settingsSource == null) {
            // Version mismatch: the version stored for this class's key differs from the literal,
            // so the provider's source is loaded and the version is then recorded as below.
            if (1538270184 != versionStore.getVersion("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings")) {
                settingsSource = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");
                try {
                    // When exposed, the version is recorded only if a source was found, so a
                    // missing source leaves the mismatch and a later call tries again. When not
                    // exposed, the version is recorded regardless.
                    if (mExposedManager.isExposed()) {
                        if (settingsSource != null) {
                            versionStore.putVersion("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings", VERSION);
                        }
                    } else {
                        versionStore.putVersion("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings", VERSION);
                    }
                } catch (Throwable throwable) {
                    if (settingsSource != null) {
                        versionStore.putVersion("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings", VERSION);
                    }

                    if (iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (versionStore.matches("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings", "classroom_core_settings")) {
                settingsSource = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");

            } else {
                try {
                    // Otherwise a source is loaded only when exposed and this key is not marked,
                    // and the mark is then cleared. Errors here are reported without being
                    // rethrown.
                    if (settingsSource == null && mExposedManager.isExposed() && !versionStore.isMarked("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings")) {
                        settingsSource = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");
                        versionStore.clearMark("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings");
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Needs both a source and storage; if either is null the call ends without writing,
        // committing or recording anything.
        if (settingsSource != null && mStorage != null) {
            JSONObject json = settingsSource.getJsonObject();
            // A null JSON object skips the copy, but storage is still committed and the source's
            // raw text is still recorded below.
            if (json != null) {
                String key;
                if (json.has("classroom_rtc_settings")) {
                    key = "classroom_rtc_settings";
                    // optString turns each value into text, so a nested JSON object is stored as
                    // its JSON string for the matching getter to parse. The cache entry is dropped
                    // after the write, so the next rtcSettings call re-reads storage instead of
                    // returning the old object.
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_ttplayer_setting")) {
                    key = "classroom_ttplayer_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_board_setting")) {
                    key = "classroom_board_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_class_video_setting")) {
                    key = "classroom_class_video_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_wschannel_setting")) {
                    key = "classroom_wschannel_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_room_setting")) {
                    key = "classroom_room_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_quality_settings")) {
                    key = "classroom_quality_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("user_hardcode")) {
                    key = "user_hardcode";
                    // Stored as a boolean through JsonUtils.getBoolean. No cache entry is dropped
                    // here, since isUseHardCode reads storage on every call.
                    mStorage.putBoolean(key, JsonUtils.getBoolean(json, key));
                }

                if (json.has("classroom_devicedetect_setting")) {
                    key = "classroom_devicedetect_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_courseware_setting")) {
                    key = "classroom_courseware_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_resource_manager_settings")) {
                    key = "classroom_resource_manager_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_classgame_settings")) {
                    key = "classroom_classgame_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_chatroom_settings")) {
                    key = "classroom_chatroom_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_mediaplayer_settings")) {
                    key = "classroom_mediaplayer_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_grouping_settings")) {
                    key = "classroom_grouping_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_fsm_diff_settings")) {
                    key = "classroom_fsm_diff_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_playback_setting")) {
                    key = "classroom_playback_setting";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                // Backs webViewSettings; the same text-then-evict step applies to this key.
                if (json.has("classroom_webview_settings")) {
                    key = "classroom_webview_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

                if (json.has("classroom_env_settings")) {
                    key = "classroom_env_settings";
                    mStorage.putString(key, json.optString(key));
                    mCachedSettings.remove(key);
                }

            }

            // A single apply commits all the writes above together. Afterwards the applied
            // source's raw text is saved under this class's versioned key.
            mStorage.apply();
            versionStore.putData("classroom_core_settings_com.edu.classroom.base.settings.ClassroomCoreSettings", settingsSource.getRawText());
        }
    }

    /**
     * Debug config for "classroom_webview_settings", returned by
     * KeynotePreloadConfigParser.parseConfig. DebugConfigProvider.create supplies the default.
     */
    @Override
    public ClassroomDebugConfig webViewSettings() {
        ClassroomDebugConfig value = null;
        if (mCachedSettings.containsKey("classroom_webview_settings")) {
            value = (ClassroomDebugConfig) mCachedSettings.get("classroom_webview_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(DebugConfigProvider.class, mInstanceCreator).create();
                if (this.iEnsure != null) {
                    this.iEnsure.ensureNotReachHere("value == null classroom_webview_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("classroom_webview_settings")) {
                String json = mStorage.getString("classroom_webview_settings");
                value = ConfigHelper.createInstance(KeynotePreloadConfigParser.class, mInstanceCreator).parseConfig(json);
            } else {
                value = ConfigHelper.createInstance(DebugConfigProvider.class, mInstanceCreator).create();
            }
            if (value != null) {
                mCachedSettings.put("classroom_webview_settings", value);
            }
        }

        return value;
    }
}
