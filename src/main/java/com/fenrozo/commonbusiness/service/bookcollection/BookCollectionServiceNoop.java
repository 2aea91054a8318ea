/*
 * Implements the book collection service with methods that only check their non-null arguments and
 * then return, so no scan, upload or publisher choice is started. None of the passed callbacks is
 * ever invoked, so a caller waiting on a result never receives one.
 */
package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.scan.event.ScanResultEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BookCollectionServiceNoop implements IBookCollectionService {
    @Override
    public void scanBook(@NotNull Activity activity, @NotNull Function2<? super ScanResultEvent, ? super String, Unit> callback) {
        // Kotlin's null check throws if activity or callback is null, even though nothing else
        // runs.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void uploadBook(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void choosePublisher(@NotNull Activity activity, @NotNull Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void scan(@NotNull Activity activity, boolean autoSelectPic, boolean showClearBtn, @Nullable String prompted, @Nullable String subTitile, @NotNull Function2<? super ScanResultEvent, ? super String, Unit> callback) {
        // prompted and subTitile are nullable and left unchecked, and both boolean flags are
        // ignored.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
