/*
 * Supplies an upload-cover view with its host FragmentActivity, the SubmitUserBookReportReq
 * request, an EventHandler and an optional UploadCoverListener. Only the listener may be null.
 */
package com.fenrozo.commonbusiness.service.solution.cover;

import androidx.fragment.app.FragmentActivity;

import com.welsato.h.homework.proto.PB_Homework$SubmitUserBookReportReq;

import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IUploadDataProvider {

    @Nullable
    UploadCoverListener getListener();

    @NotNull
    PB_Homework$SubmitUserBookReportReq getSubmitUserBookReportReq();

    @NotNull
    EventHandler getNextHandler();

    @NotNull
    FragmentActivity getActivity();
}
