/*
 * Builds and holds the one classroom configuration for the process. A Builder collects sub-configs
 * through configure blocks, each of which runs a nested builder and stores the result. build()
 * fills defaults for the optional entries, rejects a missing account or app property with
 * IllegalArgumentException, and passes the builder to the constructor. The constructor sets the
 * Logger2 level and creates a ResponseInterceptor and a RetrofitServiceFactory from the network
 * config. The result is stored once through setup or Companion.setInstance and read back through
 * getInstance, get or getSession, which throw IllegalStateException until it is stored.
 */
package classroom.config;

import android.app.Application;
import android.content.Context;

import app.classroom.featureconfig.FeatureConfig;
import app.classroom.quality.QualityConfig;
import app.logging2.Logger2;
import app.network3.NetworkConfig;
import app.network3.ResponseInterceptor;
import app.network3.RetrofitServiceFactory;
import app.network3.ServiceFactory;
import classroom.device.DeviceConfig;
import classroom.user.UserConfig;
import com.edu.classroom.base.authorization.AuthorizationConfig;
import com.edu.classroom.base.config.ClassroomConfigDsl;
import com.ss.ttvideoengine.net.TTVNetClient;
import video.intent.IntentLauncher;

import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Root configuration for classroom components.
 */
public final class ClassroomConfig {

    /**
     * Null until Companion.setInstance stores a config; every accessor reaches it through
     * Companion.peekInstance.
     */
    public static ClassroomConfig instance;

    /**
     * Single Companion that holds the set-once and must-be-set checks; the static methods of the
     * outer class delegate to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Returns the shared instance of this class.
     */
    @JvmStatic
    @NotNull
    public static ClassroomConfig getInstance() {
        // Throws IllegalStateException when called before setup or setInstance.
        return Companion.getInstance();
    }

    /**
     * The shared instance under the short name the classroom's Kotlin callers use (ClassroomConfig.get()).
     */
    @NotNull
    public static ClassroomConfig get() {
        return Companion.getInstance();
    }

    /**
     * Stores the shared config once (ClassroomInit); a second call throws, as setInstance does.
     */
    public static void setup(@NotNull ClassroomConfig config) {
        Companion.setInstance(config);
    }

    /**
     * Service factory built from the tracker and the network config.
     */
    @NotNull
    public final ServiceFactory networkClient;

    /**
     * Interceptor created in the constructor; networkClient was built with this same instance.
     */
    @NotNull
    public final ResponseInterceptor tracker;

    /**
     * Network config.
     */
    @NotNull
    public final NetworkConfig networkConfig;

    /**
     * Feature settings.
     */
    @NotNull
    public final FeatureConfig settings;

    /**
     * Account information.
     */
    @NotNull
    public final UserConfig accountInfo;

    /**
     * Configuration entry for application runtime information.
     */
    @NotNull
    public final DeviceConfig appProperty;

    /**
     * Quality configuration.
     */
    @NotNull
    public final QualityConfig qualityConfig;

    /**
     * Classroom business config.
     */
    @NotNull
    public final RootConfig businessConfig;

    /**
     * Configuration entry for authorization.
     */
    @NotNull
    public final AuthorizationConfig authConfig;

    /**
     * Configuration entry for Gecko.
     */
    @NotNull
    public final GeckoConfig geckoConfig;

    /**
     * Builder object used for build configuration.
     */
    @ClassroomConfigDsl
    public static final class Builder {

        /**
         * Given at construction and never replaced; the built config copies it as its appContext.
         */
        @NotNull
        public final Application appContext;

        /**
         * Applied to Logger2.Companion when ClassroomConfig is constructed, so each new config
         * overwrites the level set by the previous one.
         */
        public int logLevel;

        /**
         * Classroom business config.
         */
        @NotNull
        public RootConfig businessConfig;

        /**
         * Network config.
         */
        @NotNull
        public NetworkConfig networkConfig;

        /**
         * Feature settings.
         */
        @NotNull
        public FeatureConfig settings;
        /**
         * Player net client factory.
         */
        @NotNull
        public Function0<? extends TTVNetClient> playerNetClientFactory;
        /**
         * Used for routing urls.
         */
        @NotNull
        public Function3<? super Context, ? super String, ? super Map<String, String>, Boolean> urlRouter;

        /**
         * Null until assigned; build() replaces null with a QualityConfig from an empty
         * QualityConfigBuilder.
         */
        @NotNull
        public QualityConfig qualityConfig;

        /**
         * Has no default: build() throws IllegalArgumentException if configureAccount was never
         * called.
         */
        @NotNull
        public UserConfig accountInfo;

        /**
         * Has no default: build() throws IllegalArgumentException if configureAppProperty was
         * never called.
         */
        @NotNull
        public DeviceConfig appProperty;

        /**
         * build() falls back to an AuthorizationConfig from an untouched
         * AuthorizationConfig.Builder.
         */
        @NotNull
        public AuthorizationConfig authConfig;

        /**
         * build() falls back to a GeckoConfig from an untouched GeckoConfig.Builder, whose enabled
         * provider returns false.
         */
        @NotNull
        public GeckoConfig geckoConfig;

        /**
         * Constructs the Builder used to create an instance of Config.
         *
         * @param context Application context object.
         */
        public Builder(@NotNull Application context) {
            appContext = context;
            // Default log level, kept unless setLogLevel is called before build().
            logLevel = 4;
        }

        /**
         * Sets the log level, 4 by default.
         *
         * @param logLevel Log level.
         */
        public final void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }

        /**
         * Configuration entry for account information.
         */
        public final void configureAccount(@NotNull Function1<? super UserConfig.Builder, Unit> block) {
            // Runs the caller's block on a fresh UserConfig.Builder and stores what it builds; a
            // second call replaces the earlier account and does not merge with it.
            UserConfig.Builder userConfigBuilder = new UserConfig.Builder();
            block.invoke(userConfigBuilder);
            accountInfo = userConfigBuilder.build();
        }

        /**
         * Application context object.
         */
        @NotNull
        public final Application getAppContext() {
            return this.appContext;
        }

        /**
         * Log level.
         */
        public final int getLogLevel() {
            return this.logLevel;
        }

        /**
         * Account information.
         */
        @NotNull
        public final UserConfig getAccountInfo() {
            UserConfig userConfig = accountInfo;
            // The Intrinsics call always throws UninitializedPropertyAccessException, so the throw
            // null after it never runs; the same null check guards each Builder getter below.
            if (userConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_accountInfo");
                throw null;
            }
            return userConfig;
        }

        /**
         * Configuration entry for authorization.
         */
        @NotNull
        public final AuthorizationConfig getAuthConfig() {
            AuthorizationConfig authorizationConfig = authConfig;
            // After build() this check cannot fail, because build() assigns a default
            // AuthorizationConfig first.
            if (authorizationConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authConfig");
                throw null;
            }
            return authorizationConfig;
        }

        /**
         * Configuration entry for application runtime information.
         */
        public final void configureAppProperty(@NotNull Function1<? super DeviceConfig.Builder, Unit> block) {
            // Same pattern as configureAccount: a fresh DeviceConfig.Builder is run through the
            // block, and its result replaces any earlier app property.
            DeviceConfig.Builder userConfigBuilder = new DeviceConfig.Builder();
            block.invoke(userConfigBuilder);
            appProperty = userConfigBuilder.build();
        }

        /**
         * Configuration entry for application runtime information.
         */
        @NotNull
        public final DeviceConfig getAppProperty() {
            DeviceConfig property = appProperty;
            if (property == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_appProperty");
                throw null;
            }
            return property;
        }

        /**
         * Register classroom business config.
         */
        public final void configureBusiness(@NotNull Function1<? super RootConfig.Builder, Unit> block) {
            // A fresh RootConfig.Builder per call, so repeated calls replace the business config
            // rather than add to it.
            RootConfig.Builder businessBuilder = new RootConfig.Builder();
            block.invoke(businessBuilder);
            businessConfig = businessBuilder.build();
        }

        /**
         * Classroom business config.
         */
        @NotNull
        public final RootConfig getBusinessConfig() {
            RootConfig root = businessConfig;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_businessConfig");
                throw null;
            }
            return root;
        }

        /**
         * Configuration entry for configuring network client.
         */
        public final void configureNetwork(@NotNull Function1<? super NetworkConfig.Builder, Unit> block) {
            // Replaces any earlier network config; build() creates a default only when this was
            // never called.
            NetworkConfig.Builder netConfigBuilder = new NetworkConfig.Builder();
            block.invoke(netConfigBuilder);
            networkConfig = netConfigBuilder.build();
        }

        /**
         * Configuration entry for Gecko.
         */
        @NotNull
        public final GeckoConfig getGeckoConfig() {
            GeckoConfig gecko = geckoConfig;
            if (gecko == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_geckoConfig");
                throw null;
            }
            return gecko;
        }

        /**
         * Network config.
         */
        @NotNull
        public final NetworkConfig getNetworkConfig() {
            NetworkConfig netConfig = networkConfig;
            if (netConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_networkConfig");
                throw null;
            }
            return netConfig;
        }

        /**
         * Player net client factory.
         */
        @NotNull
        public final Function0<TTVNetClient> getPlayerNetClientFactory() {
            Function0<? extends TTVNetClient> factory = playerNetClientFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_playerNetClientFactory");
                throw null;
            }
            // The cast only narrows the wildcard type; the same function object is returned.
            return (Function0<TTVNetClient>) factory;
        }

        /**
         * Quality configuration.
         */
        @NotNull
        public final QualityConfig getQualityConfig() {
            QualityConfig quality = qualityConfig;
            if (quality == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_qualityConfig");
                throw null;
            }
            return quality;
        }

        /**
         * Feature settings.
         */
        @NotNull
        public final FeatureConfig getSettings() {
            FeatureConfig player = settings;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_settings");
                throw null;
            }
            return player;
        }

        /**
         * Url router.
         */
        @NotNull
        public final Function3<Context, String, Map<String, String>, Boolean> getUrlRouter() {
            Function3<? super Context, ? super String, ? super Map<String, String>, Boolean> function3 = urlRouter;
            if (function3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_urlRouter");
                throw null;
            }
            // The double cast drops the wildcard bounds; the router object itself is returned
            // unchanged.
            return (Function3<Context, String, Map<String, String>, Boolean>) (Function3) function3;
        }

        /**
         * Writes defaults into this builder before it checks the two required entries. A builder
         * with only configureAccount called therefore throws at the appProperty check, with its
         * defaults already written. A builder with both entries set gets every other unset entry
         * defaulted. A second build() call sees those defaults as already set.
         */
        @NotNull
        public final ClassroomConfig build() {

            // Fill in defaults for entries that were not configured.
            if (settings == null) {
                settings = new FeatureConfig.FeatureConfigBuilder().build();
            }

            if (networkConfig == null) {
                NetworkConfig.Builder netConfigBuilder = new NetworkConfig.Builder();
                networkConfig = netConfigBuilder.build();
            }

            if (businessConfig == null) {
                businessConfig = new RootConfig.Builder().build();
            }

            if (qualityConfig == null) {
                qualityConfig = new QualityConfig.QualityConfigBuilder().build();
            }

            if (accountInfo == null) {
                // Reached when configureAccount was never called; toString on the literal returns
                // the same text.
                throw new IllegalArgumentException("account must be inited".toString());
            }

            if (appProperty == null) {
                throw new IllegalArgumentException("appProperty must be inited".toString());
            }

            if (playerNetClientFactory == null) {
                // The default factory's invoke always returns null.
                playerNetClientFactory = NullNetClientFactory.INSTANCE;
            }

            if (urlRouter == null) {
                // The adapter keeps the IntentLauncher.instance value read here and forwards each
                // router call to its open method.
                urlRouter = new UrlOpenAdapter(IntentLauncher.instance);
            }

            if (geckoConfig == null) {
                geckoConfig = new GeckoConfig.Builder().build();
            }

            if (authConfig == null) {
                authConfig = new AuthorizationConfig.Builder().build();
            }
            // The constructor reads every entry back through this builder's checked getters; the
            // null second argument only selects the delegating constructor.
            return new ClassroomConfig(this, null);
        }

        /**
         * Zero-argument function used as the default player net client factory; INSTANCE is
         * shared, so every build without a factory gets the same object.
         */
        public static final class NullNetClientFactory extends Lambda implements Function0 {

            public static final NullNetClientFactory INSTANCE = new NullNetClientFactory();

            public NullNetClientFactory() {
                super(0);
            }

            @Override
            @Nullable
            public final Void invoke() {
                return null;
            }
        }

        /**
         * Kotlin function reference that fits IntentLauncher.open to the three-argument urlRouter
         * type; super(3, launcher) records the arity and the receiver, and getName, getOwner and
         * getSignature describe the target for Kotlin reflection.
         */
        public static final class UrlOpenAdapter extends FunctionReference implements Function3 {

            public UrlOpenAdapter(IntentLauncher intentLauncher) {
                super(3, intentLauncher);
            }

            @Override
            public Object invoke(Object context, Object url, Object map) {
                // Casts the untyped arguments; an argument of the wrong type fails here with
                // ClassCastException.
                return open2((Context) context, (String) url, (Map) map);
            }

            @Override
            public final String getName() {
                return "open";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(IntentLauncher.class);
            }

            @Override
            public final String getSignature() {
                return "open(Landroid/content/Context;Ljava/lang/String;Ljava/util/Map;)Z";
            }

            public final boolean open2(@NotNull Context context, @NotNull String url, @Nullable Map<String, String> map) {
                // Calls open on the launcher stored as receiver; its boolean result becomes the
                // router's result.
                return ((IntentLauncher) this.receiver).open(context, url, map);
            }
        }
    }

    /**
     * Starts empty; changed through setToken or by writing the public field.
     */
    @NotNull
    public String token = "";

    /**
     * Starts empty and is separate from GeckoConfig's region, which has its own default.
     */
    @NotNull
    public String region = "";

    /**
     * Starts empty and has no setter here, so only a direct write to the field changes it.
     */
    @NotNull
    public String channel = "";

    /**
     * Starts empty and has no setter here; getVersionName returns whatever was last written.
     */
    @NotNull
    public String versionName = "";

    /**
     * Account information.
     */
    @NotNull
    public final UserConfig getAccountInfo() {
        return accountInfo;
    }

    /**
     * Configuration entry for application runtime information.
     */
    @NotNull
    public final DeviceConfig getAppProperty() {
        return appProperty;
    }

    /**
     * Configuration entry for authorization.
     */
    @NotNull
    public final AuthorizationConfig getAuthConfig() {
        return authConfig;
    }

    /**
     * Classroom business config.
     */
    @NotNull
    public final RootConfig getBusinessConfig() {
        return businessConfig;
    }

    @NotNull
    public final String getVersionName() {
        return versionName;
    }

    /**
     * The NTP servers and the JS bridge switch; each starts with its defaults.
     */
    @NotNull
    public final NtpConfig ntpConfig = new NtpConfig();

    @NotNull
    public final JsBridgeSettings jsBridgeSettings = new JsBridgeSettings();

    @NotNull
    public final NtpConfig getNtpConfig() {
        return this.ntpConfig;
    }

    @NotNull
    public final JsBridgeSettings getJsBridgeSettings() {
        return this.jsBridgeSettings;
    }

    /**
     * The switches of the running session. qualityConfig turns on the quality toasts; it is off
     * unless a debug tool sets it.
     */
    @NotNull
    public final SessionConfig config = new SessionConfig();

    @NotNull
    public final SessionConfig getConfig() {
        return this.config;
    }

    /**
     * Mutable holder reached through the config field; its single flag is public and starts false.
     */
    public static final class SessionConfig {
        public boolean qualityConfig;

        public final boolean getQualityConfig() {
            return this.qualityConfig;
        }
    }

    /**
     * The config of the classroom session now running: the shared instance.
     */
    @NotNull
    public static ClassroomConfig getSession() {
        return Companion.getInstance();
    }

    /**
     * Application context object.
     */
    @NotNull
    public final Context getAppContext() {
        return appContext;
    }

    /**
     * Configuration entry for Gecko.
     */
    @NotNull
    public final GeckoConfig getGeckoConfig() {
        return geckoConfig;
    }

    /**
     * Network config.
     */
    @NotNull
    public final NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Quality configuration.
     */
    @NotNull
    public final QualityConfig getQualityConfig() {
        return qualityConfig;
    }

    /**
     * Service factory built from the tracker and the network config.
     */
    @NotNull
    public final ServiceFactory getNetworkClient() {
        return this.networkClient;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@NotNull String token) {
        this.token = token;
    }

    /**
     * The token field holds the id of the room entered; callers that ask for the room id read it.
     */
    @NotNull
    public final String getRoomId() {
        return this.token;
    }

    /**
     * The application context and the app's runtime information under the names other callers use.
     */
    @NotNull
    public final Context getContext() {
        return appContext;
    }

    @NotNull
    public final DeviceConfig getAppInfo() {
        return appProperty;
    }

    @NotNull
    public final String getChannel() {
        return this.channel;
    }

    @NotNull
    public final FeatureConfig getSettings() {
        return this.settings;
    }

    @NotNull
    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(@NotNull String region) {
        this.region = region;
    }

    /**
     * Application context object.
     */
    @NotNull
    public final Context appContext;

    /**
     * Each entry is read through a checked Builder getter, so a builder that never went through
     * build() fails at its first unset entry, the network config here.
     */
    public ClassroomConfig(Builder builder) {
        this.appContext = builder.getAppContext();
        // Runs before anything else is created, as a side effect of constructing.
        Logger2.Companion.setLevel(builder.getLogLevel());
        // Each config gets its own interceptor and service factory; two configs never share them.
        ResponseInterceptor tracker = new ResponseInterceptor();
        ServiceFactory netClient = new RetrofitServiceFactory(tracker, builder.getNetworkConfig());
        this.tracker = tracker;
        this.networkClient = netClient;
        this.networkConfig = builder.getNetworkConfig();
        this.settings = builder.getSettings();
        // Read only for its initialization check.
        builder.getPlayerNetClientFactory();
        this.accountInfo = builder.getAccountInfo();
        this.appProperty = builder.getAppProperty();
        // Read only for its initialization check.
        builder.getUrlRouter();
        this.qualityConfig = builder.getQualityConfig();
        this.businessConfig = builder.getBusinessConfig();
        this.authConfig = builder.getAuthConfig();
        this.geckoConfig = builder.getGeckoConfig();
    }

    /* synthetic */ public ClassroomConfig(Builder builder, DefaultConstructorMarker marker) {
        // Delegates unchanged; the marker argument is ignored.
        this(builder);
    }

    public static final class Companion {

        /**
         * Sets the shared instance; fails if it has already been set.
         *
         * @param c The configuration to share.
         */
        @JvmStatic
        public final void setInstance(@NotNull ClassroomConfig c) {
            // Throws on any second call, even with the same object, so setup must run once per
            // process.
            if (peekInstance(this) != null) {
                throw new IllegalStateException("ClassroomConfig has been initialized");
            }
            ClassroomConfig.instance = c;
        }

        /**
         * Returns the shared instance of this class.
         */
        @JvmStatic
        @NotNull
        public final ClassroomConfig getInstance() {
            // Throws before setup; afterward the stored field is returned as is.
            if (peekInstance(this) == null) {
                throw new IllegalStateException("ClassroomConfig must be initialized before use it");
            }
            return ClassroomConfig.instance;
        }

        /**
         * Same check and result as getInstance.
         */
        @NotNull
        public final ClassroomConfig getSession() {
            return getInstance();
        }

        /**
         * Reads the static field directly; the companion argument is not used.
         */
        public static final ClassroomConfig peekInstance(Companion companion) {
            return ClassroomConfig.instance;
        }

        public Companion() {

        }

        /**
         * Delegates to the no-argument constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
