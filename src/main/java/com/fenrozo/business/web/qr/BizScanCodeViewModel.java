/*
 * Holds view state for a scan-code page and sends its analytics events. reportPageShow records the
 * page type and tracking parameters on its first call only, and reportScanSuccess later reuses
 * those stored values, so the show report should come first. The pending and locked flags are kept
 * for the caller.
 */
package com.fenrozo.business.web.qr;

import androidx.lifecycle.ViewModel;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class BizScanCodeViewModel extends ViewModel {

    public boolean isPending;
    public boolean isLocked;
    public boolean isFirstShow = true;

    public String pageType = "";
    public JSONObject trackParams = new JSONObject();

    public final void reportPageShow(@NotNull String type, @NotNull JSONObject trackParams) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        // Later calls return before touching state, so the type and parameters from the first call
        // stay in force for every success report.
        if (!isFirstShow) {
            return;
        }
        this.pageType = type;
        this.trackParams = trackParams;
        isFirstShow = false;
        EventBuilder eventBuilder = EventBuilder.create("scan_page_show");
        eventBuilder.putJson(trackParams);
        eventBuilder.putString("type", type);
        eventBuilder.send();
    }

    public final void setPending(boolean pending) {
        this.isPending = pending;
    }

    public final void setLocked(boolean lock) {
        this.isLocked = lock;
    }

    public final boolean isPending() {
        return isPending;
    }

    public final boolean isLocked() {
        return isLocked;
    }

    public final void reportScanSuccess(@NotNull EventHandler handler, @NotNull String url) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(url, "url");
        EventBuilder eventBuilder = EventBuilder.create("scan_page_success");
        eventBuilder.putString("url", url);
        // If no page show was reported yet, the field defaults are sent here.
        eventBuilder.putJson(this.trackParams);
        eventBuilder.putString("type", this.pageType);
        eventBuilder.dispatch(handler);
    }
}
