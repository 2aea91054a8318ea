/*
 * Caches a courseware's interactive data file on disk and serves it back to a WebView in place of
 * the network request. The cache key is the MD5 of the URL's parsed path. A preferences flag set
 * only after a successful download marks a file as complete. cacheCoursewareData first evicts old
 * files, then downloads through one shared task runner. interceptRequest answers from disk only
 * when the file exists and is marked complete; otherwise it reports a code and returns null,
 * leaving the WebView to load normally. Both entry points do nothing but report when the preload
 * setting is off.
 */
package app.cocos.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.webkit.WebResourceResponse;

import app.classroom.settings.ClassroomSettingsManager;
import app.screenshot.HashUtil;
import app.screenshot.UriPathParser;
import app.sync.SyncTaskRunner;
import app.task.CleanDirTask;
import app.task.DownloadTask2;
import app.webresource.CorsResponseFactory;
import classroom.config.ClassroomConfig;
import courseware.error.keynote.storage.CoursewareFileStore;

import edu.drariza.page.Courseware;
import edu.drariza.page.InteractiveInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.task.PreloadCallback;

public final class WebResourceCache {
   /**
    * Both holders are created in the static block, after INSTANCE, so their factories can call
    * back into INSTANCE safely on first use.
    */
   public static final Lazy runnerHolder;
   public static final Lazy spHolder;
   public static final KProperty[] $$delegatedProperties;
   public static final WebResourceCache INSTANCE;

   private WebResourceCache() {
   }

   /**
    * Default-argument bridge: bit 2 in mask means the caller omitted the callback, which then
    * becomes null; marker is unused.
    */
   public static void cacheCoursewareData$default(WebResourceCache cache, Courseware courseware, PreloadCallback callback, int mask, Object marker) {
      if ((mask & 2) != 0) {
         callback = null;
      }

      cache.cacheCoursewareData(courseware, callback);
   }

   public final Context getContext() {
      return ClassroomConfig.Companion.getInstance().getAppContext();
   }

   /**
    * All cached files sit flat in this one directory, named by their hash.
    */
   public final File getCacheDir2() {
      File file = CoursewareFileStore.INSTANCE.getDir(null);
      return new File(file, "web_cache");
   }

   public final SharedPreferences getSp2() {
      Lazy holder = spHolder;
      KProperty property = $$delegatedProperties[0];
      return (SharedPreferences)holder.getValue();
   }

   public final SyncTaskRunner getTaskRunner() {
      Lazy holder = runnerHolder;
      KProperty property = $$delegatedProperties[1];
      return (SyncTaskRunner)holder.getValue();
   }

   /**
    * A missing key reads as 0, so a file never marked active counts as incomplete.
    */
   public final boolean isResourceActive(String fileName) {
      return this.getSp2().getInt(fileName, 0) == 1;
   }

   /**
    * Deactivating removes the key instead of writing 0; both read the same in isResourceActive.
    */
   public final void markActive(@NotNull String fileName, boolean active) {
      if (active) {
         this.getSp2().edit().putInt(fileName, 1).apply();
      } else {
         this.getSp2().edit().remove(fileName).apply();
      }

   }

   /**
    * An empty result signals an unusable key; callers also reject a result equal to the input URL.
    */
   public final String toCacheName(String url) {
      String path = UriPathParser.INSTANCE.parsePath(url);
      String cacheName = HashUtil.md5(path);
      if (Intrinsics.areEqual(cacheName, path)) {
         cacheName = "";
      }

      return cacheName;
   }

   /**
    * Preloads only the first interactive data URL; each outcome either starts a download or
    * reports a distinct code.
    */
   public final void cacheCoursewareData(@NotNull Courseware courseWare, @Nullable PreloadCallback callback) {
      boolean enabled = ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().getWebviewResourcePreload();
      String url = null;
      if (!enabled) {
         CocosResourceReporter.instance.reportInterceptSwitchOff();
      } else {
         InteractiveInfo interactiveInfo = courseWare.interactive_info;
         if (interactiveInfo != null) {
            List<String> urls = interactiveInfo.interactive_data_urls;
            if (urls != null) {
               url = CollectionsKt.firstOrNull(urls);
            }
         }

         String cacheName;
         boolean invalid;
         // The labelled blocks set invalid to true for a null or empty URL and false otherwise;
         // cacheName still holds the raw URL afterwards.
         checked: {
            empty: {
               cacheName = url;
               if (url != null) {
                  if (url.length() == 0) {
                     cacheName = url;
                     break empty;
                  }

                  invalid = false;
                  break checked;
               }
            }

            invalid = true;
         }

         // Code 1 with an empty URL covers a courseware that has no usable data URL.
         if (invalid) {
            CocosResourceReporter.instance.reportWebviewDownloadError("", 1, null);
         } else {
            // Expired files are queued for removal before the freshness check below, on the same
            // runner as the download.
            this.evictExpired();
            cacheName = this.toCacheName(cacheName);
            // Code 2 is reported when the URL cannot be turned into a usable cache name.
            if (!Intrinsics.areEqual(cacheName, url) && cacheName.length() != 0) {
               invalid = false;
            } else {
               invalid = true;
            }

            if (!invalid) {
               File file = new File(this.getCacheDir2(), cacheName);
               // Any of these three cases means there is no finished copy, so the file is fetched
               // again, overwriting an incomplete one.
               if (!file.exists() || file.isDirectory() || !this.isResourceActive(cacheName)) {
                  this.downloadResource(url, cacheName, callback);
                  return;
               }

               // Code 3 reports that a complete copy is already cached, so no download starts.
               CocosResourceReporter.instance.reportWebviewDownloadError(url, 3, null);
               return;
            }

            CocosResourceReporter.instance.reportWebviewDownloadError(url, 2, null);
         }
      }

   }

   @SuppressLint({"CheckResult"})
   public final void deleteCachedFile(String fileName) {
      File file = new File(this.getCacheDir2(), fileName);
      if (file.exists()) {
         this.markActive(fileName, false);
         // The file is deleted on the io scheduler; the result is logged by the two consumers, and
         // the returned Disposable is discarded.
         Observable.just(0).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).subscribe(new DeleteSuccessConsumer(file, fileName), new DeleteErrorConsumer(fileName));
      }
   }

   /**
    * startTime is taken before the task is queued, so the reported duration includes any wait on
    * the shared runner.
    */
   public final void downloadResource(String url, String cacheName, final PreloadCallback callback) {
      long startTime = SystemClock.elapsedRealtime();
      SyncTaskRunner runner = this.getTaskRunner();
      String cacheDirPath = this.getCacheDir2().getAbsolutePath();
      DownloadCallback2 downloadCallback = new DownloadCallback2(url, callback, startTime, cacheName);
      runner.onResult(new DownloadTask2(url, cacheName, cacheDirPath, downloadCallback));
   }

   /**
    * Files older than the 7-day window are passed to CacheEvictCallback, which clears their flags.
    */
   public final void evictExpired() {
      File cacheDir = this.getCacheDir2();
      SyncTaskRunner runner = this.getTaskRunner();
      // 604800000 ms = 7 days
      CleanDirTask task = new CleanDirTask(cacheDir, 0L, 604800000L, new CacheEvictCallback());
      runner.onResult(task);
   }

   @Nullable
   public final WebResourceResponse interceptRequest(@NotNull String url) {
      boolean enabled = ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().getWebviewResourcePreload();
      WebResourceResponse response = null;
      if (!enabled) {
         CocosResourceReporter.instance.reportInterceptSwitchOff();
         CocosResourceReporter.instance.reportInterceptError(5, url, "", null);
         return null;
      }

      String cacheName = this.toCacheName(url);
      // The same name check as cacheCoursewareData keeps lookup keys consistent with the keys used
      // when storing.
      if (!Intrinsics.areEqual(cacheName, url) && cacheName.length() != 0) {
         File file = new File(this.getCacheDir2(), cacheName);
         if (!file.exists()) {
            CocosResourceReporter.instance.reportInterceptError(2, url, cacheName, null);
            return null;
         }

         // a file that was never marked complete is discarded instead of served
         if (!this.isResourceActive(cacheName)) {
            CocosResourceReporter.instance.reportInterceptError(3, url, cacheName, null);
            this.deleteCachedFile(cacheName);
            return null;
         }

         try {
            // The successful intercept is reported before the stream opens; if opening then
            // throws, code 4 is also reported.
            CocosResourceReporter.instance.reportIntercept(0, url, cacheName);
            // The WebView reads and closes the returned stream; the file's own type is not used
            // for the response.
            response = CorsResponseFactory.createResponse("text/plain", "", new FileInputStream(file));
         } catch (Throwable e) {
            CocosResourceReporter.instance.reportInterceptError(4, url, cacheName, e);
         }

         return response;
      }

      CocosResourceReporter.instance.reportInterceptError(1, url, cacheName, null);
      return null;
   }

   static {
      // Slot 0 describes the preferences property and slot 1 the runner property; the getters
      // index into them in that order.
      KProperty[] properties = new KProperty[2];
      PropertyReference1Impl spProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebResourceCache.class), "sp", "getSp()Landroid/content/SharedPreferences;");
      Reflection.property1(spProperty);
      properties[0] = spProperty;
      PropertyReference1Impl runnerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WebResourceCache.class), "singleRxRunner", "getSingleRxRunner()Lcom/edu/drariza/base/preload/resource/rxrunner/RxTaskRunner;");
      Reflection.property1(runnerProperty);
      properties[1] = runnerProperty;
      $$delegatedProperties = properties;
      WebResourceCache cache = new WebResourceCache();
      INSTANCE = cache;
      spHolder = LazyKt.lazy(SharedPrefsFactory.INSTANCE);
      runnerHolder = LazyKt.lazy(RxTaskRunnerFactory.INSTANCE);
   }
}
