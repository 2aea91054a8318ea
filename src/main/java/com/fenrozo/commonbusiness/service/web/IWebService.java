/*
 * Declares the web service contract: WebView setup from a Context, showing a URL-backed dialog
 * bound to an Activity and LifecycleOwner with optional tracking and a dismiss callback, and
 * clearing every such dialog.
 */
package com.fenrozo.commonbusiness.service.web;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.albedor.EventHandler;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * removeDialogWhenDismiss and onDialogDismiss apply per dialog, while clearWebDialog acts on all
 * dialogs at once.
 */
public interface IWebService {
    /**
     * 初始化WebView
     */
    void initWebView(@NotNull Context context);

    /**
     * 显示弹窗
     */
    void showWebDialog(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, @Nullable EventHandler eventHandler, @NotNull String url, @NotNull Model_Bmw$ResourceMaterial material, boolean removeDialogWhenDismiss, @Nullable Function0<Unit> onDialogDismiss);

    /**
     * 清理所有WebDialog
     */
    public void clearWebDialog();
}
