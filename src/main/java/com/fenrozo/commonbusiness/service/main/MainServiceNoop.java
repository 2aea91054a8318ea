/*
 * Satisfies IMainService with inert defaults: action methods only null-check their non-null
 * parameters and change nothing, and queries return false, null or the device clock. The start-up
 * data stream is a fresh subject seeded with an empty HomeData. No fields are kept, so calls need
 * no order and share no state.
 */
package com.fenrozo.commonbusiness.service.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.model.home.HomeData;
import popup.state.Task2;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Desc: IMainService 的 Noop 实现
 */
public final class MainServiceNoop implements IMainService {

    @Override
    public void setFeelGoodUserIdentity(@NotNull String userId, @NotNull String userName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
    }

    @Override
    public void asyncInflate() {

    }

    @Override
    public boolean isTTWebView() {
        return false;
    }

    @Override
    public void startPrivacyActivity(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public void loadStartUpInterface() {

    }

    @Override
    public void setTabIndex(@NotNull FragmentActivity activity, int selectTabIndex) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Reads the device clock in milliseconds since the epoch; no server offset is applied, so a
     * wrong device clock gives a wrong result.
     */
    @Override
    public long getCurrentServerTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void jumpToGp(@Nullable Context context) {

    }

    @NotNull
    @Override
    public BehaviorSubject<HomeData> getHomeStartUpResSubject() {
        // A new subject on each call, seeded with an empty HomeData that any subscriber receives
        // at once; values pushed into one returned subject are not seen by callers holding
        // another.
        BehaviorSubject<HomeData> subject = BehaviorSubject.createDefault(new HomeData());
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(StartUpResBean())");
        return subject;
    }

    @Override
    public void clearFirstLoginFlag() {

    }

    @Override
    public void clearSessionExpireFlag() {

    }


    @Nullable
    @Override
    public Task2 getNotificationPopTask(@NotNull FragmentActivity activity, @Nullable Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Always null, so callers must handle a missing task; the callback is never invoked.
        return null;
    }

    /**
     * reportHasFeedBack is never invoked, and extraParams is left unread.
     */
    @Override
    public void triggerFeelGoodEvent(@NotNull String eventID, @NotNull HashMap<String, String> extraParams, @NotNull Function0<Unit> reportHasFeedBack) {
        Intrinsics.checkNotNullParameter(eventID, "eventID");
        Intrinsics.checkNotNullParameter(extraParams, "extraParams");
        Intrinsics.checkNotNullParameter(reportHasFeedBack, "reportHasFeedBack");
    }
}
