/*
 * Sets up the classroom module at app start. init first registers an auth session, an
 * authenticator and an interceptor with the web bridge, then passes the singleton
 * ModuleConfigBuilder to ApplicationConfigurer, which applies it to a
 * classroom.config.ClassroomConfig.Builder. Each nested builder is a stateless singleton lambda
 * that fills one sub-builder and passes further singletons down, so the setup forms a tree of
 * fixed values. A few providers in that tree read ids only when they are invoked, from AppLog, the
 * login service or the static userId. That userId, "0" until set, is shared with
 * ClassroomTokenInterceptor, which reads it on every request it rewrites.
 */
package app.classroom.config;

import android.app.Application;

import app.hybrid.auth.AppAuthSession;
import app.service.locator.ServiceLocator;
import app.infra.web.bridge.api.JsBridgeAuthenticator;
import app.infra.web.bridge.core.WebBridgeManager;
import app.infra.web.bridge.core.auth.AuthInterceptor;
import app.infra.web.bridge.core.auth.AuthSession;
import app.infra.web.bridge.core.auth.AuthenticatorFactory;
import app.infra.web.bridge.core.auth.PrivilegeAuthFilter;
import app.infra.web.bridge.core.auth.registry.AuthSessionRegistry;
import app.common2.ChannelUtil;
import app.util.AppProperties;
import app.bootstrap.ApplicationConfigurer;
import app.rtc.engine.LogExtras;
import classroom.user.UserConfig;
import classroom.device.DeviceConfig;
import classroom.config.BoardConfig;
import classroom.config.RootConfig;
import classroom.config.PlayerConfig;
import classroom.config.ToggleConfig;
import app.network3.NetworkConfig;

import com.bytedance.common.utility.Logger;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Process-wide holder of static state and setup entry points; instance is the single object
 * through which the accessors and init are reached.
 */
public final class ClassroomConfig {
   @NotNull
   public static final ClassroomConfig instance = new ClassroomConfig();
   /**
    * Kept as a string and parsed with toLongOrNull where it is read: UserIdProvider treats a value
    * that is not a number like 0, while ClassroomTokenInterceptor pastes the raw string into the
    * token header.
    */
   @NotNull
   public static String userId = "0";
   /**
    * Not final, so it can be reassigned after class loading; the static block below gives its
    * default contents.
    */
   @JvmField
   @SerializedName("online_class_video_resolution_config")
   @NotNull
   public static JsonObject onlineClassVideoResolution;

   static {
      // All defaults use frame rate 15 and bit rate 600. Plain front and top push are 540 wide by
      // 960 high, and the multi_ push keys are 320 by 480 with a 540 by 960 big variant. The only
      // larger size is the top preview at 1080 by 1440.
      JsonObject object = new JsonObject();
      object.addProperty("front_preview_height", (Number)960);
      object.addProperty("front_preview_width", (Number)540);
      object.addProperty("top_preview_width", (Number)1080);
      object.addProperty("top_preview_height", (Number)1440);
      object.addProperty("front_push_height", (Number)960);
      object.addProperty("front_push_width", (Number)540);
      object.addProperty("front_push_frame_rate", (Number)15);
      object.addProperty("front_push_bit_rate", (Number)600);
      object.addProperty("top_push_width", (Number)540);
      object.addProperty("top_push_height", (Number)960);
      object.addProperty("top_push_frame_rate", (Number)15);
      object.addProperty("top_push_bit_rate", (Number)600);
      object.addProperty("multi_front_push_height", (Number)480);
      object.addProperty("multi_front_push_width", (Number)320);
      object.addProperty("multi_front_push_big_width", (Number)540);
      object.addProperty("multi_front_push_big_height", (Number)960);
      object.addProperty("multi_front_push_frame_rate", (Number)15);
      object.addProperty("multi_front_push_bit_rate", (Number)600);
      object.addProperty("multi_top_push_width", (Number)320);
      object.addProperty("multi_top_push_height", (Number)480);
      object.addProperty("multi_top_push_big_width", (Number)540);
      object.addProperty("multi_top_push_big_height", (Number)960);
      object.addProperty("multi_top_push_frame_rate", (Number)15);
      object.addProperty("multi_top_push_bit_rate", (Number)600);
      onlineClassVideoResolution = object;
   }

   @NotNull
   public final String getUserId() {
      return userId;
   }

   /**
    * The null check throws on a null argument, so userId can never become null and the readers
    * above need no null handling.
    */
   public final void setUserId(@NotNull String userId) {
      Intrinsics.checkNotNullParameter(userId, "<set-?>");
      ClassroomConfig.userId = userId;
   }

   public final void enterOneToOneMode() {
      // Both mode methods write the same scene extra, so they overwrite each other and the last
      // call wins.
      LogExtras.instance.getSceneExtra().setScene("one_to_one");
   }

   public final void enterSelfStudyMode() {
      LogExtras.instance.getSceneExtra().setScene("self_study");
   }

   /**
    * The bridge auth is set up before the module configuration tree is applied; the tree itself
    * only passes fixed values and providers to ApplicationConfigurer.
    */
   public final void init(@NotNull Application app) {
      Intrinsics.checkNotNullParameter(app, "app");
      Logger.i("OnlineClass.InitRoomConfig", "classroomConfig init");
      this.initJsBridge();
      ApplicationConfigurer.configure(app, ClassroomConfig.ModuleConfigBuilder.INSTANCE);
   }

   /**
    * Each call creates a new AppAuthSession and registers another authenticator and interceptor.
    * The session is registered before start, and the authenticator gets its privilege filter
    * before it is registered with the bridge.
    */
   public final void initJsBridge() {
      AuthSession authSession = new AppAuthSession();
      AuthSessionRegistry.register(authSession);
      JsBridgeAuthenticator authenticator = AuthenticatorFactory.create();
      authenticator.setFilter(PrivilegeAuthFilter.inst());
      WebBridgeManager.LegoEventRegistry.register(authenticator);
      WebBridgeManager.LegoEventRegistry.register(new AuthInterceptor());
      authSession.start();
   }

   /**
    * Singleton SDK configuration lambda. invoke casts its argument to classroom.config.ClassroomConfig.Builder and
    * returns Unit, as every nested builder here does.
    */
   public static final class ModuleConfigBuilder extends Lambda implements Function1 {
      /**
       * The builder holds no fields, so this one instance is reused wherever the builder is
       * passed, and every nested builder below follows the same pattern.
       */
      public static final ClassroomConfig.ModuleConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder();

      public ModuleConfigBuilder() {
         super(1);
      }

      public final void configure(@NotNull classroom.config.ClassroomConfig.Builder $receiver) {
         Intrinsics.checkNotNullParameter($receiver, "$receiver");
         // Going by the code, NetworkConfigBuilder is what configureBusiness receives, and
         // BoeConfigBuilder is what fills NetworkConfig.Builder through configureNetwork.
         $receiver.setLogLevel(3);
         $receiver.configureAppProperty(ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.INSTANCE);
         $receiver.configureAccount(ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.INSTANCE);
         $receiver.configureBusiness(ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.INSTANCE);
         $receiver.configureNetwork(ClassroomConfig.ModuleConfigBuilder.BoeConfigBuilder.INSTANCE);
      }

      @Override
      public Object invoke(Object value) {
         this.configure((classroom.config.ClassroomConfig.Builder)value);
         return Unit.INSTANCE;
      }

      public static final class BoeConfigBuilder extends Lambda implements Function1 {
         public static final ClassroomConfig.ModuleConfigBuilder.BoeConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.BoeConfigBuilder();

         public BoeConfigBuilder() {
            super(1);
         }

         /**
          * Decides the boe flag, forces debug off and installs a set holding exactly one
          * ClassroomTokenInterceptor.
          */
         public final void configure(@NotNull NetworkConfig.Builder $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            boolean boe;
            // boe holds only when the debug service enables it and, in addition, the channel has
            // debug on or the app property is_boe equals the string "true". For example, service
            // on, debug channel off and is_boe "false" gives false. The value is fixed when
            // configuration runs.
            if (ServiceLocator.getService(IDebugService.class).isBoeEnabled()) {
               BaseApplication application = BaseApplication.Companion.getInstance();
               boe = ChannelUtil.INSTANCE.isDebugEnable(application) || Intrinsics.areEqual(AppProperties.getInstance(application).getObject("is_boe"), "true");
            } else {
               boe = false;
            }

            $receiver.setBoe(boe);
            $receiver.setDebug(false);
            // The interceptor repeats this boe check on each request it handles, so its result can
            // differ from the value fixed here if those inputs change later.
            $receiver.setInterceptors(SetsKt.setOf(new ClassroomTokenInterceptor()));
         }

         @Override
         public Object invoke(Object value) {
            this.configure((NetworkConfig.Builder)value);
            return Unit.INSTANCE;
         }
      }

      public static final class NetworkConfigBuilder extends Lambda implements Function1 {
         public static final ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder();

         public NetworkConfigBuilder() {
            super(1);
         }

         /**
          * By the code, DisableFlagBuilder fills the room section (a ToggleConfig),
          * ScaleConfigBuilder the board section, and FeatureFlagsBuilder the rtc section (a
          * PlayerConfig).
          */
         public final void configure(@NotNull RootConfig.Builder $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            $receiver.configureRoom(ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.DisableFlagBuilder.INSTANCE);
            $receiver.configureBoard(ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.ScaleConfigBuilder.INSTANCE);
            $receiver.configureRtc(ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.FeatureFlagsBuilder.INSTANCE);
         }

         @Override
         public Object invoke(Object value) {
            this.configure((RootConfig.Builder)value);
            return Unit.INSTANCE;
         }

         public static final class FeatureFlagsBuilder extends Lambda implements Function1 {
            public static final ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.FeatureFlagsBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.FeatureFlagsBuilder();

            public FeatureFlagsBuilder() {
               super(1);
            }

            public final void configure(@NotNull PlayerConfig.Builder $receiver) {
               Intrinsics.checkNotNullParameter($receiver, "$receiver");
               // Each of the four player options set here (preload, low latency, danmaku and
               // sound) is turned off.
               $receiver.setPreloadEnabled(false);
               $receiver.setLowLatency(false);
               $receiver.setDanmakuEnabled(false);
               $receiver.setSoundEnabled(false);
            }

            @Override
            public Object invoke(Object value) {
               this.configure((PlayerConfig.Builder)value);
               return Unit.INSTANCE;
            }
         }

         public static final class ScaleConfigBuilder extends Lambda implements Function1 {
            public static final ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.ScaleConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.ScaleConfigBuilder();

            public ScaleConfigBuilder() {
               super(1);
            }

            public final void configure(@NotNull BoardConfig.Builder $receiver) {
               Intrinsics.checkNotNullParameter($receiver, "$receiver");
               // Fixed board text metrics: font scale 2.0 and line spacing 2.2, with no dependence
               // on device or user.
               $receiver.setFontScale(2.0F);
               $receiver.setLineSpacing(2.2F);
            }

            @Override
            public Object invoke(Object value) {
               this.configure((BoardConfig.Builder)value);
               return Unit.INSTANCE;
            }
         }

         public static final class DisableFlagBuilder extends Lambda implements Function1 {
            public static final ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.DisableFlagBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.NetworkConfigBuilder.DisableFlagBuilder();

            public DisableFlagBuilder() {
               super(1);
            }

            public final void configure(@NotNull ToggleConfig.Builder $receiver) {
               Intrinsics.checkNotNullParameter($receiver, "$receiver");
               // Only the enabled flag is touched, and it is set to false.
               $receiver.setEnabled(false);
            }

            @Override
            public Object invoke(Object value) {
               this.configure((ToggleConfig.Builder)value);
               return Unit.INSTANCE;
            }
         }
      }

      public static final class AccountConfigBuilder extends Lambda implements Function1 {
         public static final ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder();

         public AccountConfigBuilder() {
            super(1);
         }

         public final void configure(@NotNull UserConfig.Builder $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            // Providers are passed, not values, so the ids are read whenever UserConfig invokes
            // them. A userId stored through setUserId after init can therefore still be picked up.
            $receiver.setUserId(ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.UserIdProvider.INSTANCE);
            $receiver.setExtraProvider(ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.SessionIdProvider.INSTANCE);
         }

         @Override
         public Object invoke(Object value) {
            this.configure((UserConfig.Builder)value);
            return Unit.INSTANCE;
         }

         public static final class SessionIdProvider extends Lambda<String> implements Function0<String> {
            public static final ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.SessionIdProvider INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.SessionIdProvider();

            public SessionIdProvider() {
               super(0);
            }

            @Override
            @NotNull
            public final String invoke() {
               // Returns the login service's session id as given, with no fallback or parsing.
               return ServiceLocator.getService(ILoginService.class).getSessionId();
            }
         }

         public static final class UserIdProvider extends Lambda<String> implements Function0<String> {
            public static final ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.UserIdProvider INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AccountConfigBuilder.UserIdProvider();

            public UserIdProvider() {
               super(0);
            }

            @Override
            @NotNull
            public final String invoke() {
               String appLogUserId = AppLog.getUserId();
               // This check throws if AppLog returns null, so a null id never reaches the fallback
               // below.
               Intrinsics.checkExpressionValueIsNotNull(appLogUserId, "AppLog.getUserId()");
               Long userId = StringsKt.toLongOrNull(appLogUserId);
               // AppLog reports 0 before login, or an id that is no number; fall back to the
               // stored user id
               if (userId == null || 0L == userId) {
                  Long storedUserId = StringsKt.toLongOrNull(ClassroomConfig.instance.getUserId());
                  userId = storedUserId != null ? storedUserId : 0L;
               }

               // Worked cases: AppLog "123" gives "123". AppLog "0" or "abc" with stored "42"
               // gives "42". If the stored id is not a number either, the result is "0". Output is
               // always a long's decimal form, so "007" becomes "7".
               return String.valueOf(userId);
            }
         }
      }

      public static final class AppLogConfigBuilder extends Lambda implements Function1 {
         public static final ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder();

         public AppLogConfigBuilder() {
            super(1);
         }

         public final void configure(@NotNull DeviceConfig.Builder $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            // Values other than the version code are constants. The version code is read from the
            // application context when configuration runs, while device and install ids are read
            // from AppLog only when their providers are invoked.
            $receiver.setAppId(4495);
            $receiver.setDebugMode(false);
            $receiver.setDeviceIdProvider(ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.DeviceIdProvider.INSTANCE);
            $receiver.setInstallIdProvider(ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.InstallIdProvider.INSTANCE);
            $receiver.setAppVersion(BaseApplication.Companion.getInstance().getAppContext().getVersionCode());
            $receiver.setPlatformId(0);
            $receiver.setAppKey("65c98d92728e80cb5fd88ba24da2c0");
            $receiver.setFpid(154);
            $receiver.setChannel("localTest");
         }

         @Override
         public Object invoke(Object value) {
            this.configure((DeviceConfig.Builder)value);
            return Unit.INSTANCE;
         }

         public static final class InstallIdProvider extends Lambda<String> implements Function0<String> {
            public static final ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.InstallIdProvider INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.InstallIdProvider();

            public InstallIdProvider() {
               super(0);
            }

            @Override
            @NotNull
            public final String invoke() {
               String installId = AppLog.getInstallId();
               // The check throws if AppLog returns null, so callers of this provider never
               // receive null.
               Intrinsics.checkExpressionValueIsNotNull(installId, "AppLog.getInstallId()");
               return installId;
            }
         }

         public static final class DeviceIdProvider extends Lambda<String> implements Function0<String> {
            public static final ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.DeviceIdProvider INSTANCE = new ClassroomConfig.ModuleConfigBuilder.AppLogConfigBuilder.DeviceIdProvider();

            public DeviceIdProvider() {
               super(0);
            }

            @Override
            @NotNull
            public final String invoke() {
               String serverDeviceId = AppLog.getServerDeviceId();
               // Same null rule as the install id; the server-side device id is returned
               // unchanged.
               Intrinsics.checkExpressionValueIsNotNull(serverDeviceId, "AppLog.getServerDeviceId()");
               return serverDeviceId;
            }
         }
      }
   }
}
