/*
 * Serves a Cocos quiz web view's resource requests from preloaded files on disk when the preloader
 * config allows it, and falls back to the base view's loading otherwise. For each URL, the host
 * and path form a relative path under the Cocos cache directory, and a cached file is wrapped in a
 * WebResourceResponse. For the index page, the outcome sets the offline-file flag and reports 0
 * for a served file or 1 for a miss or failure. changeDataUrl resets the page state, loads a
 * freshly built courseware URL, stores the data URL and returns to index 0.
 */
package com.edu.classroom.courseware.api.provider.keynote.lego.quiz;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import courseware.error.monitor.CoursewareModule;
import courseware.error.keynote.KeynoteLayoutUtils;
import app.courseware.lego.web.PageStateListener;
import app.cocos.preload.CocosPreloader;
import app.cocos.report.CocosResourceReporter;
import app.cocos.report.CoursewarePreloader;
import classroom.quiz.lego.EngineType;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class CocosQuizWebView
extends BaseQuizWebView {
    @NotNull
    public final String tag;

    @Override
    @Nullable
    public WebResourceResponse interceptRequest(@Nullable WebView view, @Nullable String url) {
        if (!CoursewarePreloader.INSTANCE.isPreloadAllowedByConfig()) {
            return super.interceptRequest(view, url);
        }
        // This is a case-sensitive substring test, so any URL containing index.html anywhere,
        // including in its query, counts as the index page.
        boolean isIndexResource = url != null && StringsKt.contains(url, "index.html", false);
        if (view != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // For a URL with host h and path /a/b.js, filePath is h//a/b.js. java.io.File
            // normalizes the doubled slash when the path is resolved under the cache directory.
            String filePath = uri.getHost() + "/" + uri.getPath();
            // A .. segment could resolve outside the cache directory, so such paths skip the
            // offline lookup and load normally.
            if (hasParentSegment(filePath)) {
                return super.interceptRequest(view, url);
            }
            File cacheFile = new File(CoursewarePreloader.INSTANCE.getCocosDir(view.getContext()), filePath);
            if (!cacheFile.exists()) {
                // Only the index page changes the offline flag and sends a report; a missing
                // sub-resource falls back without either.
                if (isIndexResource) {
                    this.setUseOfflineFile(false);
                    CocosResourceReporter.INSTANCE.reportOfflineMatch(1);
                }
                return super.interceptRequest(view, url);
            }
            // Reported once in finally: whether the index page was served from the offline file
            boolean success = true;
            WebResourceResponse res;
            try {
                // The constructor that takes a status and headers exists only from Lollipop
                // onward. Older versions use the three-argument form, which passes an empty
                // encoding and no status.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int statusCode;
                    // When CoursewarePreloader reports the local-intercept 404 switch open, the
                    // cached bytes are still returned but with status 404, while the reason phrase
                    // stays OK.
                    statusCode = CoursewarePreloader.INSTANCE.isLocalIntercept404Open() ? 404 : 200;
                    String mineType = KeynoteLayoutUtils.instance.guessMimeType(uri.getPath());
                    Map<String, String> headers = MapsKt.emptyMap();
                    FileInputStream is = new FileInputStream(cacheFile);
                    res = new WebResourceResponse(mineType, "utf-8", statusCode, "OK", headers, is);
                } else {
                    String mineType = KeynoteLayoutUtils.instance.guessMimeType(uri.getPath());
                    FileInputStream is = new FileInputStream(cacheFile);
                    res = new WebResourceResponse(mineType, "", is);
                }
                // The finally block runs after this return value is chosen, so a successful index
                // load is still reported.
                return res;
            }
            catch (Exception e2) {
                // An exception here, such as failing to open the file, marks the index load as
                // failed before finally reports it, and the request falls back to the base view.
                success = false;
                return super.interceptRequest(view, url);
            }
            finally {
                if (isIndexResource) {
                    if (success) {
                        this.setUseOfflineFile(true);
                        CocosResourceReporter.INSTANCE.reportOfflineMatch(0);
                    } else {
                        this.setUseOfflineFile(false);
                        CocosResourceReporter.INSTANCE.reportOfflineMatch(1);
                    }
                }
            }
        }
        return super.interceptRequest(view, url);
    }

    /**
     * Splits on slash and matches only an exact .. piece. For example, a/../b matches, while a/..b
     * and the empty pieces from a double slash do not.
     */
    private static boolean hasParentSegment(String relativePath) {
        for (String segment : relativePath.split("/")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void changeDataUrl(@NotNull String dataUrl) {
        try {
            CoursewareModule.CourseBridgeLogger.d("TAG, changeDataUrl dataUrl:" + dataUrl);
            PageStateListener pageStateListener = this.getLegoWebController$hfragment_release();
            if (pageStateListener != null) {
                pageStateListener.onPageReset();
            }
            this.reset();
            this.loadUrl(CocosPreloader.INSTANCE.buildCoursewareUrl(dataUrl, true));
            this.setDataUrl(dataUrl);
            this.swipeToIndex(0, false, this.getLegoWebPageType$hfragment_release());
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    @NotNull
    public EngineType getQuizMode() {
        return EngineType.COCOS;
    }

    @Override
    @NotNull
    public String getTAG() {
        return this.tag;
    }

    @JvmOverloads
    public CocosQuizWebView(@NotNull Context context) {
        // Delegates with a null attribute set, for views created from code rather than inflated
        // from layout XML.
        this(context, null);
    }

    @JvmOverloads
    public CocosQuizWebView(@NotNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        this.tag = "CocosQuizWebView";
    }
}
