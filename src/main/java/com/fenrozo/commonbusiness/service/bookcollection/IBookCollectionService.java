/*
 * Declares entry points that each take an Activity; scanBook, choosePublisher and scan report
 * their results through a two-argument Kotlin callback rather than a return value.
 */
package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.scan.event.ScanResultEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IBookCollectionService {
    void scanBook(@NotNull Activity activity, @NotNull Function2<? super ScanResultEvent, ? super String, Unit> callback);

    void uploadBook(@NotNull Activity activity);

    /**
     * The callback receives an option detail and a Boolean.
     */
    void choosePublisher(@NotNull Activity context,
                         @NotNull Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> callback);

    /**
     * Only prompted and subTitile may be null; the callback receives a scan result event and a
     * string.
     */
    void scan(@NotNull Activity activity, boolean autoSelectPic, boolean showClearBtn,
              @Nullable String prompted, @Nullable String subTitile,
              @NotNull Function2<? super ScanResultEvent, ? super String, Unit> callback);
}
