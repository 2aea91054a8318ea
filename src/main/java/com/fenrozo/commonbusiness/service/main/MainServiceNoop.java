package com.fenrozo.commonbusiness.service.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.model.home.HomeData;
import popup.state.Task2;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.w_2;
import p.h0.c.a;
import p.h0.c.l_2;
import p.h0.d.r_2;

/**
 * Desc: IMainService 的 Noop 实现
 */
public final class MainServiceNoop implements IMainService {

    /**
     * The identity is discarded, so later feelGood events carry no user.
     */
    @Override
    public void setFeelGoodUserIdentity(@NotNull String userId, @NotNull String userName) {
        r_2.c(userId, "userId");
        r_2.c(userName, "userName");
    }

    @Override
    public void asyncInflate() {

    }

    /**
     * Reports false, so callers take their non-TTWebView path.
     */
    @Override
    public boolean isTTWebView() {
        return false;
    }

    @Override
    public void startPrivacyActivity(@NotNull Context context, @NotNull String url) {
        r_2.c(context, "context");
        r_2.c(url, "url");
    }

    /**
     * Loads nothing, so subjects fed by startup data only hold their defaults.
     */
    @Override
    public void loadStartUpInterface() {

    }

    /**
     * selectTabIndex is ignored, so tab switches have no side effect here.
     */
    @Override
    public void setTabIndex(@NotNull FragmentActivity activity, int selectTabIndex) {
        r_2.c(activity, "activity");
    }

    @Override
    public long getCurrentServerTime() {
        // Uses the device clock in milliseconds instead of server time. A wrong device clock gives
        // a wrong result here.
        return System.currentTimeMillis();
    }

    /**
     * Does nothing for both null and non-null context.
     */
    @Override
    public void jumpToGp(@Nullable Context context) {

    }

    @NotNull
    @Override
    public BehaviorSubject<HomeData> getHomeStartUpResSubject() {
        // A new subject on each call, seeded with an empty HomeData. A subscriber gets that one
        // value at once. Values pushed to one returned subject are not seen by another caller.
        BehaviorSubject<HomeData> subject = BehaviorSubject.createDefault(new HomeData());
        r_2.b(subject, "BehaviorSubject.createDefault(StartUpResBean())");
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
    public Task2 getNotificationPopTask(@NotNull FragmentActivity activity, @Nullable l_2<? super Boolean, w_2> callback) {
        r_2.c(activity, "activity");

        // Null means there is no popup task, and the callback is never called.
        return null;
    }

    /**
     * The event is dropped and reportHasFeedBack is never called.
     */
    @Override
    public void triggerFeelGoodEvent(@NotNull String eventID, @NotNull HashMap<String, String> extraParams, @NotNull a<w_2> reportHasFeedBack) {
        r_2.c(eventID, "eventID");
        r_2.c(extraParams, "extraParams");
        r_2.c(reportHasFeedBack, "reportHasFeedBack");
    }
}
