/*
 * Holds the dependencies that the host app supplies to the share SDK in one process-wide singleton
 * and forwards SDK calls to them. applyOptions copies each dependency out of a ShareOptions object
 * into public fields. Most other methods read one of those fields and return a fixed fallback
 * (null, false, 0, -1 or an empty string) or do nothing when it is absent, so applyOptions must
 * run before they return anything else. UI lookups ask the configured UiProvider first and fall
 * back to the one registered in ChannelRegistry. Settings getters read single keys from
 * AppConfig.getSettings(), each with its own default.
 */
package app.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.util.List;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import app.lib.share.sdk.main.api.callback.ImageLoadCallback;
import app.lib.share.sdk.main.api.callback.PermissionCallback;
import app.lib.share.sdk.main.api.depend.ActivityProvider;
import app.lib.share.sdk.main.api.depend.ApiClient;
import app.lib.share.sdk.main.api.depend.AppConfig;
import app.lib.share.sdk.main.api.depend.EventTracker;
import app.lib.share.sdk.main.api.depend.ImageLoader;
import app.lib.share.sdk.main.api.depend.PermissionHelper;
import app.lib.share.sdk.main.api.depend.PrefsProvider;
import app.lib.share.sdk.main.api.depend.ShareHandler;
import app.lib.share.sdk.main.api.depend.ShareInfo;
import app.lib.share.sdk.main.api.depend.ShareListener;
import app.lib.share.sdk.main.api.depend.ShareOptions;
import app.lib.share.sdk.main.api.depend.TaskExecutor;
import app.lib.share.sdk.main.api.depend.UiProvider;
import app.lib.share.sdk.main.api.model.PtyPackageJsonBuilder;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.lib.share.sdk.main.api.ui.LeadShareDialog;
import app.lib.share.sdk.main.api.ui.ProgressDialog2;
import app.lib.share.sdk.main.api.ui.ShareConfig;
import app.lib.share.sdk.main.api.ui.ShareDialog;
import app.lib.share.sdk.main.api.ui.ShareTokenDialog;
import app.lib.share.sdk.main.api.ui.SystemOptShareTokenDialog;
import app.lib.share.sdk.main.core.config.OptionsHolder;
import app.lib.share.sdk.main.core.stats.ShareStatistics;
import app.lib.share.sdk.main.core.provider.AppHolder;
import app.lib.share.sdk.main.core.provider.ChannelRegistry;
import app.lib.share.sdk.main.core.thread.pool.ThreadPoolHelper;
import share.panel.SharePanel;
import app.lib.share.sdk.main.core.util.ActivityTracker;
import app.lib.share.sdk.main.core.util.ShareLog;
import app.lib.share.sdk.main.core.util.ToastHelper;

import org.json.JSONObject;

public class ShareManager {

   /**
    * Lazy-holder idiom: the JVM builds the instance when this nested class is first initialized,
    * which happens on the first getInstance call, and class initialization runs only once.
    */
   public static class InstanceHolder {
      public static ShareManager instance = new ShareManager();
   }

   public static ShareManager getInstance() {
      return InstanceHolder.instance;
   }

   public ShareInfo shareInfo;
   public AppConfig appConfig;
   public PrefsProvider prefsProvider;
   public ShareListener shareListener;
   public ApiClient reporter;
   public EventTracker eventTracker;
   public TaskExecutor executor;
   public ImageLoader imageLoader;
   public PermissionHelper permissionHelper;
   public ActivityProvider activityProvider;
   public ShareHandler shareHandler;
   public UiProvider uiProvider;
   public boolean specialMode;
   public boolean systemShareEnabled = false;
   public boolean longImageEnabled = false;

   /**
    * Private, so the holder is the only place that creates an instance.
    */
   private ShareManager() {
   }

   /**
    * The options go to OptionsHolder even when null; with null, every field below keeps whatever
    * an earlier call stored. Each non-null call overwrites all the dependency fields, including
    * with nulls the options return.
    */
   public void applyOptions(ShareOptions options) {
      OptionsHolder.getInstance().setOptions(options);
      if (options != null) {
         imageLoader = options.getImageLoader();
         permissionHelper = options.getPermissionHelper();
         shareInfo = options.getShareInfo();
         reporter = options.getApiClient();
         executor = options.getTaskExecutor();
         appConfig = options.getAppConfig();
         activityProvider = options.getActivityProvider();
         shareListener = options.getShareListener();
         options.getExtraConfig();
         shareHandler = options.getShareHandler();
         eventTracker = options.getEventTracker();
         uiProvider = options.getUiProvider();
         options.getExtraService();
         prefsProvider = options.getPrefsProvider();
         // Only the true branch writes specialMode, the log level and the toast debug flag, so a
         // later call with debug off leaves them on.
         if (options.isDebug()) {
            specialMode = true;
            ShareLog.setLogLevel(Log.VERBOSE);
            ToastHelper.debug = true;
         }
         // Unlike specialMode, these two flags are overwritten on every non-null call.
         systemShareEnabled = options.isSystemShareEnabled();
         longImageEnabled = options.isLongImageEnabled();
      }
   }

   public void setDebug(boolean debug) {
   }

   public void setTest(boolean test) {
   }

   public void setOffline(boolean offline) {
   }

   public void setLog(boolean log) {
   }

   public boolean isSpecialMode() {
      return specialMode;
   }

   /**
    * Caches the "qq" platform key in qqId on the first non-empty read. For example, with keys
    * {"qq":"abc"} the first call stores and returns "abc", and later calls return "abc" without
    * reading shareInfo again, even after applyOptions swaps it. A missing key gives "" from
    * optString, so null is returned and the next call looks again.
    */
   public String getQqId() {
      if (!TextUtils.isEmpty(qqId)) {
         return qqId;
      }
      if (this.shareInfo != null && this.shareInfo.getPlatformKeys() != null) {
         qqId = this.shareInfo.getPlatformKeys().optString("qq");
         if (!TextUtils.isEmpty(qqId)) {
            return qqId;
         }
      }
      return null;
   }

   /**
    * Same caching as getQqId, using the "wechat" key and the wechatId field.
    */
   public String getWechatId() {
      if (!TextUtils.isEmpty(wechatId)) {
         return wechatId;
      }
      if (this.shareInfo != null && this.shareInfo.getPlatformKeys() != null) {
         wechatId = this.shareInfo.getPlatformKeys().optString("wechat");
         if (!TextUtils.isEmpty(wechatId)) {
            return wechatId;
         }
      }
      return null;
   }

   /**
    * Same caching as getQqId, using the "dingding" key and the dingdingId field.
    */
   public String getDingdingId() {
      if (!TextUtils.isEmpty(dingdingId)) {
         return dingdingId;
      }
      if (this.shareInfo != null && this.shareInfo.getPlatformKeys() != null) {
         dingdingId = this.shareInfo.getPlatformKeys().optString("dingding");
         if (!TextUtils.isEmpty(dingdingId)) {
            return dingdingId;
         }
      }
      return null;
   }

   /**
    * These caches are public, so a value written here directly is returned by the getters above in
    * place of the platform-key lookup.
    */
   public String qqId;
   public String wechatId;
   public String dingdingId;

   public String getDeviceId() {
      return appConfig != null ? appConfig.getDeviceId() : null;
   }

   public String getAppId() {
      return appConfig != null ? appConfig.getAppId() : null;
   }

   /**
    * Takes the package name from whichever activity getTopActivity finds, so it is null while no
    * activity is tracked or provided.
    */
   public String getAppPackageName() {
      Activity activity = getTopActivity();
      return activity != null ? activity.getPackageName() : null;
   }

   public boolean isLongImageEnabled() {
      return longImageEnabled;
   }

   public boolean isSystemShareEnabled() {
      return systemShareEnabled;
   }

   /**
    * Returns an empty string, not null, when there is no config, no settings or no such key.
    */
   public String getDefaultPanelList() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optString("default_panel_list", "");
         }
      }
      return "";
   }

   /**
    * Without a helper the permission counts as not granted.
    */
   public boolean hasPermission(Context context, String permission) {
      if (permissionHelper != null) {
         return permissionHelper.hasPermission(context, permission);
      }
      return false;
   }

   /**
    * Without a helper nothing happens and the callback is never invoked, so callers waiting on it
    * get no answer.
    */
   public void requestPermissions(Activity activity, String[] permissions, ShareContent shareBean, PermissionCallback permissionCallback) {
      if (permissionHelper != null) {
         permissionHelper.requestPermissions(activity, permissions, shareBean, permissionCallback);
      }
   }

   /**
    * Returns null when no client is set; exceptions thrown by the client reach the caller
    * unchanged.
    */
   public String fetchData(int action, String data) throws Exception {
      return reporter != null ? reporter.fetch(action, data) : null;
   }

   public String fetchDataWithParams(int action, String data, JSONObject params) throws Exception {
      return reporter != null ? reporter.fetchWithParams(action, data, params) : null;
   }

   /**
    * -1 is the code returned when no client is set to map the throwable.
    */
   public int handleError(Throwable throwable) {
      return reporter != null ? reporter.getErrorCode(throwable) : -1;
   }

   /**
    * Uses the host's executor when one is configured; otherwise the task runs on the SDK's own
    * ThreadPoolHelper.
    */
   public void executeTask(Runnable runnable) {
      if (executor != null) {
         executor.execute(runnable);
      } else {
         ThreadPoolHelper.execute(runnable);
      }
   }

   /**
    * Wraps the caller's callback so that each load is timed from this call until its outcome and
    * reported to ShareStatistics. The caller's callback runs before the report. Without an image
    * loader nothing is loaded and the callback is never called.
    */
   public void loadImage(final String url, final ImageLoadCallback callback) {
      if (imageLoader != null) {
         final long currentTime = System.currentTimeMillis();
         imageLoader.loadImage(url, new ImageLoadCallback() {
            @Override
            public void onFailed() {
               if (callback != null) {
                  callback.onFailed();
               }
               ShareStatistics.reportImageLoad(false, url, System.currentTimeMillis() - currentTime);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
               // A null or recycled bitmap is counted as a failed load and reported to the caller
               // through onFailed.
               if (bitmap != null && !bitmap.isRecycled()) {
                  if (callback != null) {
                     callback.onSuccess(bitmap);
                  }
                  ShareStatistics.reportImageLoad(true, url, System.currentTimeMillis() - currentTime);
               } else {
                  if (callback != null) {
                     callback.onFailed();
                  }
                  ShareStatistics.reportImageLoad(false, url, System.currentTimeMillis() - currentTime);
               }
            }
         });
      }
   }

   /**
    * This and the three reporting methods below forward to the event tracker and are silent no-ops
    * when none is set.
    */
   public void trackEvent(String event, JSONObject data) {
      if (eventTracker != null) {
         eventTracker.trackEvent(event, data);
      }
   }

   public void reportShare(Context context, String page, JSONObject extra, List<String> channels, List<String> panels) {
      if (eventTracker != null) {
         eventTracker.reportShare(context, page, extra, channels, panels);
      }
   }

   public void reportEvent(String event, PtyPackageJsonBuilder fData) {
      if (eventTracker != null) {
         eventTracker.reportEvent(event, fData);
      }
   }

   public void reportStatus(int status, String msg, String method) {
      if (eventTracker != null) {
         eventTracker.reportStatus(status, msg, method);
      }
   }

   /**
    * True only when a handler exists and reports that it took the share; false when there is no
    * handler.
    */
   public boolean tryShare(Context context, ShareContent shareBean) {
      ShareHandler handler = getShareHandler();
      if (handler != null) {
         return handler.handleShare(context, shareBean);
      }
      return false;
   }

   /**
    * The ChannelRegistry handler takes precedence over the configured one, the reverse of the
    * UI-provider order used below.
    */
   public final ShareHandler getShareHandler() {
      ShareHandler infeedHandler = ChannelRegistry.getShareHandler();
      return infeedHandler != null ? infeedHandler : shareHandler;
   }

   // The configured UI provider wins; the registered default one is the fallback.
   public String getShareText(ShareChannel channel) {
      String text;
      UiProvider provider = uiProvider;
      if (provider != null) {
         // An empty text from the configured provider counts as no answer and triggers the
         // fallback.
         text = provider.getShareIconText(channel);
         if (!TextUtils.isEmpty(text)) {
            return text;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getShareIconText(channel);
      }
      // Empty string when neither provider is available.
      return "";
   }

   /**
    * Resource id 0 means no icon: a configured provider returning 0 falls through to the registry
    * provider, and 0 is returned when neither exists.
    */
   public int getShareIconResource(ShareChannel channel) {
      int drawable;
      UiProvider provider = uiProvider;
      if (provider != null) {
         drawable = provider.getShareIconResource(channel);
         if (drawable != 0) {
            return drawable;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getShareIconResource(channel);
      }
      return 0;
   }

   /**
    * Besides choosing the panel, tags shareBean with the kind of panel in use: "undefined" for a
    * panel from the configured provider, otherwise "default". The "default" tag is set before the
    * registry lookup, so it stays even when this returns null. shareBean must not be null.
    */
   public SharePanel getSharePanel(Activity activity, ShareContent shareBean) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         SharePanel panel = provider.getSharePanel(activity);
         if (panel != null) {
            shareBean.setPanelType("undefined");
            return panel;
         }
      }
      shareBean.setPanelType("default");
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getSharePanel(activity);
      }
      return null;
   }

   /**
    * A null result from the configured provider falls back to the registry provider; null is
    * returned only when both give nothing. The dialog getters below follow the same order.
    */
   public ShareDialog getShareProgressView(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         ShareDialog progressDialog = provider.getShareProgressView(activity);
         if (progressDialog != null) {
            return progressDialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getShareProgressView(activity);
      }
      return null;
   }

   /**
    * Same two-step lookup as getShareProgressView, for the download progress dialog.
    */
   public ProgressDialog2 getDownloadProgressDialog(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         ProgressDialog2 progressDialog = provider.getDownloadProgressDialog(activity);
         if (progressDialog != null) {
            return progressDialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getDownloadProgressDialog(activity);
      }
      return null;
   }

   /**
    * Same two-step lookup, for the token dialog.
    */
   public ShareTokenDialog getShareTokenDialog(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         ShareTokenDialog dialog = provider.getShareTokenDialog(activity);
         if (dialog != null) {
            return dialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getShareTokenDialog(activity);
      }
      return null;
   }

   /**
    * Same two-step lookup, for the system-option token dialog.
    */
   public SystemOptShareTokenDialog getSystemOptShareTokenDialog(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         SystemOptShareTokenDialog dialog = provider.getSystemOptShareTokenDialog(activity);
         if (dialog != null) {
            return dialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getSystemOptShareTokenDialog(activity);
      }
      return null;
   }

   /**
    * Same two-step lookup, for the video share dialog.
    */
   public ShareConfig getVideoShareDialog(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         ShareConfig dialog = provider.getVideoShareDialog(activity);
         if (dialog != null) {
            return dialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getVideoShareDialog(activity);
      }
      return null;
   }

   /**
    * Same two-step lookup, for the video guide dialog.
    */
   public LeadShareDialog getVideoGuideDialog(Activity activity) {
      UiProvider provider = uiProvider;
      if (provider != null) {
         LeadShareDialog dialog = provider.getVideoGuideDialog(activity);
         if (dialog != null) {
            return dialog;
         }
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         return defaultProvider.getVideoGuideDialog(activity);
      }
      return null;
   }

   /**
    * The configured provider's boolean result says whether it showed the toast; false, or no
    * provider, passes the request to the registry provider.
    */
   public void showToast(Context context, int length, int msgId) {
      UiProvider provider = uiProvider;
      if (provider != null && provider.showToast(context, length, msgId)) {
         return;
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         defaultProvider.showToast(context, length, msgId);
      }
   }

   /**
    * Same handled-or-fallback order as showToast, with an icon.
    */
   public void showToastWithIcon(Context context, int length, int msgId, int icon) {
      UiProvider provider = uiProvider;
      if (provider != null && provider.showToastWithIcon(context, length, msgId, icon)) {
         return;
      }
      UiProvider defaultProvider = ChannelRegistry.getUiProvider();
      if (defaultProvider != null) {
         defaultProvider.showToastWithIcon(context, length, msgId, icon);
      }
   }

   /**
    * The SDK's own ActivityTracker is asked first; the host's provider is consulted only when the
    * tracker has no activity.
    */
   public Activity getTopActivity() {
      Activity activity = ActivityTracker.getTopActivity();
      if (activity == null && activityProvider != null) {
         activity = activityProvider.getTopActivity();
      }
      return activity;
   }

   /**
    * Results are dropped when no listener is set, so fileSaveListener is not called either.
    */
   public void notifyShareResultWithCallback(final ShareContent shareContent, final String shareTo, final String opersubtype, final String error, final FileSaveListener fileSaveListener) {
      if (shareListener != null) {
         shareListener.onShareResultWithCallback(shareContent, shareTo, opersubtype, error, fileSaveListener);
      }
   }

   public void notifyShareResult(final ShareContent shareContent, final String shareTo, final String opersubtype, final String error) {
      if (shareListener != null) {
         shareListener.onShareResult(shareContent, shareTo, opersubtype, error);
      }
   }

   /**
    * Null when no provider is set, so callers must check before reading or writing preferences.
    */
   public SharedPreferences getSharedPreferences(String name) {
      if (prefsProvider != null) {
         return prefsProvider.getSharedPreferences(name);
      }
      return null;
   }

   /**
    * Null when no API client is set.
    */
   public String getAccessToken() {
      return reporter != null ? reporter.getAccessToken() : null;
   }

   /**
    * Defaults to true both when settings are missing and when the key is absent. The boolean
    * getters below follow the same pattern, each with its own default.
    */
   public boolean isGetShareInfoEnabled() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optBoolean("enable_get_share_info", true);
         }
      }
      return true;
   }

   /**
    * Defaults to true.
    */
   public boolean isDownloadDialogCancelEnabled() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optBoolean("enable_download_dialog_cancel", true);
         }
      }
      return true;
   }

   /**
    * Defaults to false.
    */
   public boolean isDownloadDialogCancelTouchOutsideEnabled() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optBoolean("enable_download_dialog_cancel_touch_outside", false);
         }
      }
      return false;
   }

   /**
    * Defaults to false.
    */
   public boolean isShortUrlNeeded() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optBoolean("need_short_url", false);
         }
      }
      return false;
   }

   /**
    * Defaults to 150 when settings or the key are missing.
    */
   public int getImageDownloadLoadingDelay() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optInt("image_download_loading_delay", 150);
         }
      }
      return 150;
   }

   /**
    * The setting is read as a density-independent value and converted to pixels with the app
    * context's display metrics. For example, 10 on a screen with density 2.0 gives 20.0. The
    * conversion needs AppHolder to hold a context, and it runs only when the setting is nonzero; 0
    * or a missing key returns 0 without touching it.
    */
   @Deprecated
   public float getLongImageOffsetY() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            int pixelOffset = config.optInt("image_token_long_image_offset_y", 0);
            if (pixelOffset != 0) {
               return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelOffset,
                     AppHolder.getInstance().getContext().getResources().getDisplayMetrics());
            }
         }
      }
      return 0;
   }

   /**
    * Defaults to 0.
    */
   public long getDownloadSuccessShareDelay() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optLong("download_success_share_delay", 0L);
         }
      }
      return 0;
   }

   /**
    * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a malformed
    * setting makes this getter throw. The default "#ffffff" parses to opaque white (0xFFFFFFFF).
    */
   public int getTokenButtonTextColor() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return Color.parseColor(config.optString("token_button_text_color", "#ffffff"));
         }
      }
      return Color.parseColor("#ffffff");
   }

   /**
    * Same parsing as getTokenButtonTextColor, with "#f85959" as the default.
    */
   public int getTokenButtonBgColor() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return Color.parseColor(config.optString("token_button_bg_color", "#f85959"));
         }
      }
      return Color.parseColor("#f85959");
   }

   /**
    * Defaults to 3 when settings or the key are missing.
    */
   public int getSaveVideoShareDialogTimes() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optInt("save_video_share_dialog_times", 3);
         }
      }
      return 3;
   }

   /**
    * Defaults to -1 when settings or the key are missing.
    */
   public int getSaveVideoContinueShareDialogTimes() {
      if (appConfig != null) {
         JSONObject config = appConfig.getSettings();
         if (config != null) {
            return config.optInt("save_video_continue_share_dialog_times", -1);
         }
      }
      return -1;
   }
}
