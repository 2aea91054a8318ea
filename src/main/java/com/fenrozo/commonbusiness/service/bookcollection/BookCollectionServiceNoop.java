package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.scan.event.ScanResultEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.w_2;
import p.h0.c.p_2;
import p.h0.d.r_2;

/**
 * None of these methods invokes its callback, so callers waiting on a scan or publisher result
 * never receive one.
 */
public final class BookCollectionServiceNoop implements IBookCollectionService {
    @Override
    public void scanBook(@NotNull Activity activity, @NotNull p_2<? super ScanResultEvent, ? super String, w_2> callback) {
        r_2.c(activity, "activity");
        r_2.c(callback, "callback");
    }

    @Override
    public void uploadBook(@NotNull Activity activity) {
        r_2.c(activity, "activity");
    }

    @Override
    public void choosePublisher(@NotNull Activity activity, @NotNull p_2<? super PB_Demand$OptionDetail, ? super Boolean, w_2> callback) {
        r_2.c(activity, "activity");
        r_2.c(callback, "callback");
    }

    /**
     * prompted and subTitile may be null and are not checked; only activity and callback are
     * passed to r_2.c.
     */
    @Override
    public void scan(@NotNull Activity activity, boolean autoSelectPic, boolean showClearBtn, @Nullable String prompted, @Nullable String subTitile, @NotNull p_2<? super ScanResultEvent, ? super String, w_2> callback) {
        r_2.c(activity, "activity");
        r_2.c(callback, "callback");
    }
}
