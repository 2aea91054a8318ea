/*
 * Tracks the photo-search upload pipeline as two timed phases, auth pick and image upload. Each
 * on* method wraps its arguments in a Function0 event object and hands it to runIfPhotoSearch,
 * which runs it only when the current search mode is PHOTO_SEARCH. Start events mark a timer and
 * set the static isAuthFromLocal or isRetry flag. End events read those flags and the elapsed
 * time, then report and log them. Each start must run before its matching end, so that the timer
 * and flags belong to the same attempt.
 */
package app.upload3;

import k.i.k.f.search.SearchMonitorRegistry;
import app.search.mode.EntryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * 上传检测类
 */
public final class UploadMonitor {

    @NotNull
    public static final UploadMonitor INSTANCE = new UploadMonitor();

    /**
     * Shared across all instances and read by both end events; it stays true until an
     * AuthPickStart overwrites it.
     */
    public static boolean isAuthFromLocal = true;

    public static boolean isRetry = false;

    /**
     * The monitor argument is ignored, and the static field is read directly.
     */
    public static final boolean getIsAuthFromLocal(UploadMonitor monitor) {
        return isAuthFromLocal;
    }

    public static final boolean getIsRetry(UploadMonitor monitor) {
        return isRetry;
    }

    public static final void setIsAuthFromLocal(UploadMonitor monitor, boolean isAuthFromLocal) {
        UploadMonitor.isAuthFromLocal = isAuthFromLocal;
    }

    public static final void setIsRetry(UploadMonitor monitor, boolean isRetry) {
        UploadMonitor.isRetry = isRetry;
    }

    /**
     * AuthPick开始
     * @param isAuthFromLocal 是否从本地获取
     */
    public final void onAuthPickStart(boolean isAuthFromLocal) {
        runIfPhotoSearch(new AuthPickStart(isAuthFromLocal));
    }

    /**
     * 上传开始
     * @param isRetry 是否重试
     */
    public final void onUploadStart(boolean isRetry) {
        runIfPhotoSearch(new UploadStart(isRetry));
    }

    /**
     * AuthPick结束
     * @param success 是否成功
     * @param duration 耗时
     * @param isPreUpload 是否预上传
     */
    public final void onAuthPickEnd(boolean success, long duration, boolean isPreUpload) {
        runIfPhotoSearch(new AuthPickEnd(success, duration, isPreUpload));
    }

    /**
     * 上传结束
     * @param success 是否成功
     * @param duration 耗时
     * @param isPreUpload 是否预上传
     */
    public final void onUploadEnd(boolean success, @NotNull String uploadEvent, long duration, boolean isPreUpload) {
        runIfPhotoSearch(new UploadEnd(success, uploadEvent, duration, isPreUpload));
    }


    /**
     * Outside photo-search mode the action is dropped entirely, so a start event skipped here
     * leaves the previous timer and flags in place for a later end event.
     */
    public final void runIfPhotoSearch(Function0<Unit> action) {
        if (SearchMonitorRegistry.INSTANCE.getCurrentMode() == EntryType.PHOTO_SEARCH) {
            action.invoke();
        }
    }
}
