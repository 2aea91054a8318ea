/*
 * Builds and sends performance reports for one photo search at a time. startSearch replaces the
 * shared PerfSession, which supplies the task id, creation time and scene, and collects running
 * stage totals. reportPhotoSearch and reportImageUpload each add the stage time to their own
 * total, log a parameter map built by buildParams, then pass the same figures to
 * reportMonitorEvent. reportMonitorEvent sends a monitor event only for a few success or failure
 * stage results. reportImageSampling builds its map the same way but takes its task id from the
 * caller and does not touch the session.
 */
package app.search.perf;

import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import k.q0.c.b.config.PhotoSearch;
import k.q0.c.b.config.StatsLogger;
import app.common4.LogUtils;
import app.search.prefs.SearchPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final  class PerfReporter {

    @NotNull
    public static final PerfReporter INSTANCE = new PerfReporter();

    /**
     * Current search session; each report reads it, so totals and flags belong to the most recent
     * startSearch.
     */
    public static PerfSession session = new PerfSession();

    /**
     * Sent as device_score on every report; buildParams puts it without the blank check, so an
     * empty score is still logged.
     */
    public static String deviceScore = "";

    /**
     * Starting a search discards the previous session, so flags reset to false and both totals
     * restart at 0.
     */
    public final void startSearch(@NotNull String searchScene) {

        PerfSession newSession =  new PerfSession();
        newSession.setSearchScene(searchScene);
        session = newSession;

        SearchPrefs prefs = SearchPrefs.INSTANCE;
        // This counter drives is_new_install in buildParams: after the first search it reads 1
        // (true), after the second 2 (false).
        prefs.setLogPickPhotoStageTimes(prefs.getLogPickPhotoStageTimes() + 1);
    }

    @NotNull
    public final  String getTaskId() {
        return session.getTaskId();
    }

    public final  boolean  isSearchFlagA() {
        return session.isSearchFlagA();
    }

    public  final  boolean isSearchFlagB() {
        return session.isSearchFlagB();
    }

    public final void markUploadStarted() {
        session.setUploadFlag(true);
    }

    public final void markSearchFlagA() {
        session.setSearchFlagA(true);
    }

    public final void markSearchFlagB() {
        session.setSearchFlagB(true);
    }

    public final void reportPhotoSearch(@NotNull String stage, long elapsedTime, @NotNull String result, @Nullable Integer errorCode,@Nullable String errorMessage,
                                        @Nullable ErrorType errorType, @Nullable Boolean isRetry, @Nullable String pickWay,  @Nullable Long searchId,
                                        @Nullable  Boolean isPreupload,@Nullable Boolean isNewChain) {

        // The total is raised before the map is built, so total_elapsed_time includes this stage:
        // stages of 120 and 300 ms report totals 120, then 420.
        session.addSearchTotalTime(elapsedTime);

        // Null arguments and blank strings are dropped by buildParams, so optional fields such as
        // error_code appear only when given.
        HashMap<String, Object> params = buildParams(TuplesKt.to("task_id", session.getTaskId()),
                TuplesKt.to("stage", stage) ,
                TuplesKt.to("create_time", session.getCreateTime()) ,
                TuplesKt.to("elapsed_time", elapsedTime),
                TuplesKt.to("total_elapsed_time", session.getSearchTotalTime()),
                TuplesKt.to("result", result), TuplesKt.to("search_scene", session.getSearchScene()),
                TuplesKt.to("error_type", errorType != null ? errorType.getValue() : null),
                TuplesKt.to("error_code", errorCode),
                TuplesKt.to("error_message", errorMessage),
                TuplesKt.to("is_retry", isRetry), TuplesKt.to("pick_way", pickWay),
                TuplesKt.to("search_id", searchId),
                TuplesKt.to("is_preupload", isPreupload),
                TuplesKt.to("is_new_chain", isNewChain) );

        LogUtils.logMap("photo_search_performance", params);
        // Passes the running search total and this stage's time; reportMonitorEvent ignores stages
        // it does not list.
        reportMonitorEvent(stage, result, session.getSearchTotalTime(), elapsedTime,session.getTaskId(), errorType);
    }

    /**
     * reportPhotoSearch in the form its Kotlin callers were compiled to: a set bit of mask marks an
     * argument they left out, which takes its default, null (stage, elapsedTime and result have none).
     */
    public static void reportPhotoSearch$default(PerfReporter reporter, String stage, long elapsedTime, String result, Integer errorCode, String errorMessage,
                                                 ErrorType errorType, Boolean isRetry, String pickWay, Long searchId, Boolean isPreupload, Boolean isNewChain,
                                                 int mask, Object marker) {
        reporter.reportPhotoSearch(stage, elapsedTime, result,
                (mask & 8) != 0 ? null : errorCode,
                (mask & 16) != 0 ? null : errorMessage,
                (mask & 32) != 0 ? null : errorType,
                (mask & 64) != 0 ? null : isRetry,
                (mask & 128) != 0 ? null : pickWay,
                (mask & 256) != 0 ? null : searchId,
                (mask & 512) != 0 ? null : isPreupload,
                (mask & 1024) != 0 ? null : isNewChain);
    }

    /**
     * Same flow as reportPhotoSearch, but against the separate upload total, so search and upload
     * times never mix.
     */
    public final void reportImageUpload(@NotNull String stage, long elapsedTime, @NotNull String result, @Nullable String event,
                                        @Nullable Boolean isRetry,long imgSize, @NotNull String authPickWay,boolean isPreupload) {

        session.addUploadTotalTime(elapsedTime);

        HashMap<String, Object> params = buildParams(TuplesKt.to("task_id", session.getTaskId()), TuplesKt.to("stage", stage) ,
                TuplesKt.to("create_time", session.getCreateTime()),
                TuplesKt.to("elapsed_time", elapsedTime),
                TuplesKt.to("total_elapsed_time", session.getUploadTotalTime()),
                TuplesKt.to("result", result),
                TuplesKt.to("img_size", imgSize), TuplesKt.to("auth_pick_way", authPickWay),
                TuplesKt.to("is_preupload", isPreupload),
                TuplesKt.to("search_scene", session.getSearchScene()) ,
                TuplesKt.to("event", event) ,
                TuplesKt.to("is_retry", isRetry));

        LogUtils.logMap("image_upload_performance", params);
        // No error type is passed, so an upload failure is always reported with the fixed stage
        // image_upload.
        reportMonitorEvent(stage, result, session.getUploadTotalTime(), elapsedTime,session.getTaskId(), null);
    }


    /**
     * Common fields are put first and the pairs after, so a pair with the same key, such as did,
     * replaces the common value.
     */
    public final HashMap<String, Object> buildParams(Pair<String, ? extends Object>... params) {
        HashMap<String, Object> result = new HashMap<>();
        // Integer.parseInt and Long.parseLong throw NumberFormatException when the app id or uid
        // is not a decimal number, which aborts the whole report.
        result.put("app_id", Integer.parseInt(PhotoSearch.INSTANCE.getAppInfo().getAppId()));
        result.put("did", PhotoSearch.INSTANCE.getAppInfo().getDeviceId());
        result.put("uid", Long.parseLong(PhotoSearch.INSTANCE.getAppInfo().getUid()));
        result.put("sdk_version", "0.0.1-alpha.109-pad");
        String model = Build.MODEL;
        result.put("device_model", model);
        result.put("device_score", deviceScore);
        // True while fewer than two searches have started since the counter was last stored as 0.
        result.put("is_new_install", SearchPrefs.INSTANCE.getLogPickPhotoStageTimes() < 2);

        // only entries with a non-blank key and a present, non-blank value are kept
        for (Pair<String, ? extends Object> pair : params) {
            boolean condition = !StringsKt.isBlank((CharSequence) pair.getFirst());
            Object second = pair.getSecond();
            // Non-string values are kept whenever present, so false and 0 are logged, while a
            // string of spaces is dropped.
            boolean valueExisted = second != null && (!(second instanceof String) || !StringsKt.isBlank((CharSequence) second));
            if (condition && valueExisted) {
                String key = pair.getFirst();
                result.put(key, second);
            }
        }

        return result;
    }

    /**
     * Uses the id and creation time given by the caller, not the session, and adds nothing to any
     * total.
     */
    public final  void reportImageSampling(@NotNull String id, @NotNull String stage, long createTime,
                                           @Nullable Boolean success, @Nullable String imgType, int width,
                                           int height, int sampleCount,@Nullable String imgUri, @NotNull String scene) {

        // A null success counts as success; only an explicit false yields failed.
        HashMap<String, Object> params = buildParams(  TuplesKt.to("task_id", id), TuplesKt.to("stage", stage), TuplesKt.to("create_time", createTime),
                TuplesKt.to("result", !Intrinsics.areEqual(success, Boolean.valueOf(false)) ? "success" : "failed"),
                TuplesKt.to("img_type", imgType), TuplesKt.to("img_width", width),
                TuplesKt.to("img_height", height) , TuplesKt.to("sample_count", sampleCount),
                TuplesKt.to("img_uri", imgUri),
                TuplesKt.to("scene", scene));

        LogUtils.logMap("image_sampling_performance", params);

    }

    public final boolean isUploadStarted() {
        return session.isUploadFlag();
    }

    /**
     * Exactly five stage and result pairs trigger an event; every other combination sends nothing.
     */
    public final void reportMonitorEvent(String stage, String result, long totalTime, long time, String taskId,ErrorType errorType) {
        // A successful card render sends two events: the accumulated search time, then this
        // stage's own time.
        if (Intrinsics.areEqual(stage, "question_card_render") && Intrinsics.areEqual(result, "question_card_render_success")) {
            StatsLogger logger = PhotoSearch.INSTANCE.getLogger();
            JSONObject category = new JSONObject();
            HashMap<String, Object> timeMap = new HashMap<>();
            timeMap.put("time", totalTime);
            JSONObject metric = this.toJson(timeMap);
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("task_id", taskId);
            logger.monitorEvent("photo_search_total_time", category, metric, this.toJson(extraMap));
            logger = PhotoSearch.INSTANCE.getLogger();
            category = new JSONObject();
            timeMap = new HashMap<>();
            timeMap.put("time", time);
            metric = this.toJson(timeMap);
            extraMap = new HashMap<>();
            extraMap.put("task_id", taskId);
            logger.monitorEvent("photo_search_render_time", category, metric, this.toJson(extraMap));
        } else  if (Intrinsics.areEqual(stage, "image_upload") && Intrinsics.areEqual(result, "img_upload_success")) {
            StatsLogger logger = PhotoSearch.INSTANCE.getLogger();
            JSONObject category = new JSONObject();
            HashMap<String, Object> timeMap = new HashMap<>();
            timeMap.put("time", totalTime);
            JSONObject metric = this.toJson(timeMap);
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("task_id", taskId);
            logger.monitorEvent("photo_search_upload_time", category, metric, this.toJson(extraMap));
        } else  if (Intrinsics.areEqual(stage, "question_card_render") && Intrinsics.areEqual(result, "question_card_render_fail")) {
            StatsLogger logger = PhotoSearch.INSTANCE.getLogger();
            HashMap<String, Object> stageMap = new HashMap<>();
            // CARD_TEMPLATE_ERROR gives load_template; every other type gives render.
            stageMap.put("stage", errorType == ErrorType.CARD_TEMPLATE_ERROR ? "load_template" : "render");
            JSONObject category = this.toJson(stageMap);
            JSONObject metric = new JSONObject();
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("task_id", taskId);
            logger.monitorEvent("photo_search_render_failure", category, metric, this.toJson(extraMap));
        } else    if  (Intrinsics.areEqual(stage, "image_upload") && Intrinsics.areEqual(result, "img_upload_fail")) {
            StatsLogger logger = PhotoSearch.INSTANCE.getLogger();
            HashMap<String, Object> stageMap = new HashMap<>();
            stageMap.put("stage", "image_upload");
            JSONObject category = this.toJson(stageMap);
            JSONObject metric = new JSONObject();
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put("task_id", taskId);
            logger.monitorEvent("photo_search_upload_failure", category, metric, this.toJson(extraMap));
        } else  if (Intrinsics.areEqual(stage, "auth_take") && Intrinsics.areEqual(result, "auth_take_fail")) {
                StatsLogger logger = PhotoSearch.INSTANCE.getLogger();
                HashMap<String, Object> stageMap = new HashMap<>();
                stageMap.put("stage", "auth_take");
                JSONObject category = this.toJson(stageMap);
                JSONObject metric = new JSONObject();
                HashMap<String, Object> extraMap = new HashMap<>();
                extraMap.put("task_id", taskId);
                logger.monitorEvent("photo_search_upload_failure", category, metric, this.toJson(extraMap));
            }
    }

    /**
     * Copies each map entry into a new JSONObject; the empty check only skips the loop.
     */
    public final  JSONObject toJson(HashMap<String, Object> paramMap) {
        JSONObject result = new JSONObject();
       Set<String> keys = paramMap.keySet();
        Iterator<String> iterator = keys.iterator();
        if (!keys.isEmpty()) {
            while(true) {
                if (!iterator.hasNext()) {
                    break;
                }

                String key = iterator.next();

                // A put that throws is swallowed, so that key is left out and the other keys are
                // still copied.
                try {
                    result.put(key, paramMap.get(key));
                } catch ( Exception ignored) {
                }
            }
        }

        return result;
    }




}
