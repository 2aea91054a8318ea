package com.fenrozo.business.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.core.feature.home.ProgressListener;
import app.inflate.AsyncInflateCache;
import app.init.popup.NotifyPermissionPopTask;
import app.model.home.HomeData;
import app.router.Router;
import app.startup.ServerTimeSync;
import app.startup.SessionErrorHandler;
import app.startup2.StartUpManager;
import popup.state.Task2;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.service.main.IMainService;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The IMainService that app.service.locator.ServiceLocator creates (index 0, before MainServiceNoop): the app-wide
 * actions of the main module, each handed to the class of the app that does it.
 */
public final class MainServiceImpl implements IMainService {

    /**
     * Inflates the main screen's layout ahead of time into the shared cache, so HomeActivity takes it ready.
     */
    @Override
    public void asyncInflate() {
        AsyncInflateCache.instance.preloadAsync(R.layout.main_activity_home);
    }

    /**
     * The feelGood survey SDK is not part of this build (no registry serves it), so there is no identity to set.
     */
    @Override
    public void setFeelGoodUserIdentity(@NotNull String userId, @NotNull String userName) {
    }

    /**
     * TTWebView (the WebView engine SDK) is not part of this build: pages run in the system WebView.
     */
    @Override
    public boolean isTTWebView() {
        return false;
    }

    /**
     * Opens the user agreement or privacy policy page in the app's browser page.
     */
    @Override
    public void startPrivacyActivity(@NotNull Context context, @NotNull String url) {
        Router.route(context, "//common/browser_activity_v2").withString("url", url).open();
    }

    @Override
    public void loadStartUpInterface() {
        StartUpManager.INSTANCE.loadStartUpInterface();
    }

    @Override
    public void setTabIndex(@NotNull FragmentActivity activity, int selectTabIndex) {
        if (activity instanceof ProgressListener) {
            ((ProgressListener) activity).onProgress(selectTabIndex);
        }
    }

    @Override
    public long getCurrentServerTime() {
        return ServerTimeSync.INSTANCE.getServerTimeMillis();
    }

    /**
     * Opens the app's page in the market app; without one nothing opens.
     */
    @Override
    public void jumpToGp(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no market app on this device
        }
    }

    @NotNull
    @Override
    public BehaviorSubject<HomeData> getHomeStartUpResSubject() {
        return StartUpManager.INSTANCE.getStartUpSubject();
    }

    /**
     * No first-login flag is kept by any part of the app, so there is nothing to clear.
     */
    @Override
    public void clearFirstLoginFlag() {
    }

    /**
     * After a new login, the next session expiry shows its dialog again.
     */
    @Override
    public void clearSessionExpireFlag() {
        SessionErrorHandler.resetSessionExpired();
    }

    @Nullable
    @Override
    public Task2 getNotificationPopTask(@NotNull FragmentActivity activity, @Nullable Function1<? super Boolean, Unit> callback) {
        return new NotifyPermissionPopTask(activity, callback);
    }

    /**
     * The feelGood survey SDK is not part of this build, so no survey opens and reportHasFeedBack is never called.
     */
    @Override
    public void triggerFeelGoodEvent(@NotNull String eventID, @NotNull HashMap<String, String> extraParams, @NotNull Function0<Unit> reportHasFeedBack) {
    }
}
